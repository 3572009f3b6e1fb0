package app.core.nodes;

import app.core.GraphController;
import app.reflect.NodeCursor;
import java.util.HashSet;
import java.util.Set;

/** The node selection of a graph, stored before a layout and put back after it. */
public class NodeState {
  private final GraphController graph;
  private final Set<Object> selected = new HashSet<>();

  public NodeState(GraphController g) {
    graph = g;
  }

  public void store() {
    selected.clear();
    for (NodeCursor c = graph.selectedNodes(); c.isValid(); c.next()) selected.add(c.node());
  }

  public void restore() {
    for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) graph.setSelected(c.node(), selected.contains(c.node()));
  }
}
