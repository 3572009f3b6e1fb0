/*
 * Answers geometry queries by preferring a layout result and falling back to a LayoutResult built
 * from the graph in the constructor. Node and edge geometry use that fallback; label geometries
 * come from the result alone.
 */
package app.core;

import M.reflect.Edge;
import M.reflect.Node;
import app.layout.EdgeGeometry;
import app.layout.EdgeLabelGeometry;
import app.layout.LayoutData;
import app.layout.LayoutResult;
import app.layout.NodeGeometry;
import app.layout.NodeLabelGeometry;

/** A layout result seen as data for a graph: elements the result does not know keep their geometry. */
class ResultHandler implements LayoutData {
  private final LayoutResult result;
  private final LayoutResult current;

  ResultHandler(GraphController g, LayoutResult r) {
    result = r;
    current = new LayoutResult(g);
  }

  public NodeGeometry getNodeGeometry(Node n) {
    NodeGeometry x = result.getNodeGeometry(n);
    return x != null ? x : current.getNodeGeometry(n);
  }

  public NodeLabelGeometry[] getNodeLabelGeometries(Node n) {
    // No fallback here: the result's answer is returned as is, null included.
    return result.getNodeLabelGeometries(n);
  }

  public EdgeGeometry getEdgeGeometry(Edge e) {
    EdgeGeometry x = result.getEdgeGeometry(e);
    return x != null ? x : current.getEdgeGeometry(e);
  }

  public EdgeLabelGeometry[] getEdgeLabelGeometries(Edge e) {
    return result.getEdgeLabelGeometries(e);
  }
}
