package gantt.chart.impl;

import gantt.chart.LayoutGraph;
import gantt.graph.ItemList;

import java.util.Comparator;

/**
 * Sorts the entries of every layer with a given comparator.
 */
public class TaskSorter implements LayerSequencer {
  private Comparator comparator;

  /**
   * Default constructor.
   */
  public TaskSorter() {
    this(null);
  }

  /**
   * @param c The comparator used for sorting.
   */
  public TaskSorter(Comparator c) {
    this.setComparator(c);
  }

  public Comparator getComparator() {
    return this.comparator;
  }

  public void setComparator(Comparator c) {
    this.comparator = c;
  }

  /**
   * Sorts the entries of each layer.
   */
  public void sortTasks(LayoutGraph graph, LayerList nodes, LayoutData layout, ElementFactory factory) {
    // When RuntimeFlags.enabled is set, only the first layer is sorted.
    boolean g = RuntimeFlags.enabled;
    for(int i = 0;
        i < nodes.size();
        i++) {
      // Sorts a copy of the layer's nodes and then writes the order back with reorder.
      ItemList t = new ItemList(nodes.getLayer(i).getNodes().toArray());
      t.sort(this.comparator);
      nodes.getLayer(i).reorder(t);
      if(g) {
        break;
      }
    }
  }
}
