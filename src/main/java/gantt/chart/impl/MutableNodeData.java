package gantt.chart.impl;

import gantt.graph.Edge;
import gantt.graph.EdgeCursor;

/**
 * Row data that can be changed.
 */
interface MutableNodeData extends NodeData {

  public EdgeCursor getTaskRow(Edge t);

  public void setRow(EdgeCursor x);

  public void setLevel(int l);

  public void setInfo(LayerEntry e);
}
