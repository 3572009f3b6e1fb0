package gantt.chart.impl;

import gantt.graph.Edge;
import gantt.util.Comparisons;

import java.util.Comparator;

/**
    Orders edges ascending by the keys stored for their indices.
 */
class TaskKeyComparator implements Comparator {
  private final KeyedSequencer sequencer;

  TaskKeyComparator(KeyedSequencer sequencer) {
    this.sequencer = sequencer;
  }

  public int compare(Object o1, Object o2) {
    // Each edge's index must have an entry in the sequencer's keys; the stored values are
    // compared.
    return Comparisons.compare(this.sequencer.keys.get(((Edge)o1).index()).getValue(), this.sequencer.keys.get(((Edge)o2).index()).getValue());
  }
}
