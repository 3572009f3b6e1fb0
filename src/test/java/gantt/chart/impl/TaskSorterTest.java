/*
 * Checks that TaskSorter with an IndexOrderComparator reorders each layer by its table key and
 * keeps equal keys in their earlier order, ranking a negative key k as -k - 1. So layer 0, keyed
 * 2, 0, -3, 1, becomes n1, n3, n0, n2, with n0 still before n2.
 */
package gantt.chart.impl;

import static org.junit.Assert.assertArrayEquals;

import gantt.graph.Node;
import org.junit.Test;

public class TaskSorterTest {

  @Test
  public void sortsEveryLayerStablyByIndexTable() {
    Node[] n = new Node[6];
    for (int i = 0; i < n.length; i++) {
      n[i] = new Node(i);
    }
    // keys: n0=2, n1=0, n2=-3 (counts as 2), n3=1, n4=-1 (counts as 0), n5=0
    int[] table = {2, 0, -3, 1, -1, 0};
    LayerList layers = new LayerList();
    layers.add(new LayerEntry(n[0], n[1], n[2], n[3]));
    layers.add(new LayerEntry(n[2], n[5], n[4], n[0]));
    new TaskSorter(new IndexOrderComparator(table)).sortTasks(null, layers, null, null);
    assertArrayEquals(new Object[] {n[1], n[3], n[0], n[2]}, layers.getLayer(0).getNodes().toArray());
    assertArrayEquals(new Object[] {n[5], n[4], n[2], n[0]}, layers.getLayer(1).getNodes().toArray());
  }
}
