package gantt.chart.impl;

import gantt.graph.ItemList;
import gantt.graph.Node;

/**
 * One layer: its nodes in their current order.
 */
public class LayerEntry {
  private ItemList nodes;

  public LayerEntry(Node... nodes) {
    this.nodes = new ItemList(nodes);
  }

  public ItemList getNodes() {
    return this.nodes;
  }

  /**
   * Replaces the node order with the order of the given list.
   */
  public void reorder(ItemList order) {
    this.nodes = new ItemList(order.toArray());
  }
}
