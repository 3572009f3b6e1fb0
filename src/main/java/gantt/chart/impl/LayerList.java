package gantt.chart.impl;

import java.util.ArrayList;

/**
 * The layers of a layered graph, in order.
 */
public class LayerList extends ArrayList<LayerEntry> {

  public LayerEntry getLayer(int i) {
    return this.get(i);
  }
}
