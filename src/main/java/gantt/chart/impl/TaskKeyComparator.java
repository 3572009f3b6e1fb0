package gantt.chart.impl;

import gantt.graph.Edge;
import gantt.util.Comparisons;

import java.util.Comparator;

/**
    Orders edges ascending by the keys stored for their indices.
 */
class TaskKeyComparator implements Comparator {
  private final KeyedSequencer outer;

  TaskKeyComparator(KeyedSequencer r2) {
    this.outer = r2;
  }

  public int compare(Object o1, Object o2) {
    // Each edge's index must have an entry in the outer sequencer's keys; the stored values are
    // compared.
    return Comparisons.compare(KeyedSequencer.keys(this.outer).get(((Edge)o1).index()).getValue(), KeyedSequencer.keys(this.outer).get(((Edge)o2).index()).getValue());
  }
}
