package app.layout;

import M.reflect.Edge;
import M.reflect.Node;

/** The geometry of a graph's nodes and edges, keyed by the graph's own nodes and edges. */
public interface LayoutData {
  NodeGeometry getNodeGeometry(Node n);

  NodeLabelGeometry[] getNodeLabelGeometries(Node n);

  EdgeGeometry getEdgeGeometry(Edge e);

  EdgeLabelGeometry[] getEdgeLabelGeometries(Edge e);
}
