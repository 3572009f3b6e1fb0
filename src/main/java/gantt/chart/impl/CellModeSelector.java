package gantt.chart.impl;

import gantt.chart.LayoutGraph;
import gantt.graph.Node;

/**
 * Picks the cell mode of a node; mode 1 means alternate cells.
 */
interface CellModeSelector {

  public boolean isEnabled();

  public int selectMode(Node n, LayoutGraph g);
}
