/*
 * Read-only row data of a node: swimlane, group, parent and root tasks, task edge, payload, row
 * cursor, layer rows, count and level.
 */
package gantt.chart.impl;

import gantt.graph.Edge;
import gantt.graph.EdgeCursor;
import gantt.graph.Node;

/**
 * Row data of a node.
 */
interface NodeData {

  public Swimlane getSwimlane();

  public Node getGroupTask();

  public int getOrdinal();

  public Edge getTask();

  public Node getParentTask();

  public Node getRootTask();

  public Object getPayload();

  public EdgeCursor getRowInfo();

  public LayerList getLayoutInfoRows();

  public int getCount();

  public int getLevel();
}
