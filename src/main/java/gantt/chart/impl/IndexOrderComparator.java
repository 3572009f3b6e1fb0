package gantt.chart.impl;

import gantt.graph.Node;
import gantt.util.Comparisons;

import java.util.Comparator;

/**
    Orders nodes by their entries in an index table; a negative entry -(k + 1) counts as k.
 */
final class IndexOrderComparator implements Comparator {
  final int[] indices;

  IndexOrderComparator(int[] c) {
    this.indices = c;
  }

  public int compare(Object o1, Object o2) {
    int i1 = this.indices[((Node)o1).index()];
    int i2 = this.indices[((Node)o2).index()];
    // Maps -(k + 1) back to k: -1 counts as 0 and -3 as 2, so entries -3 and 2 tie.
    if(i1 < 0) {
      i1 = -(i1 + 1);
    }
    if(i2 < 0) {
      i2 = -(i2 + 1);
    }
    return Comparisons.compare(i1, i2);
  }
}
