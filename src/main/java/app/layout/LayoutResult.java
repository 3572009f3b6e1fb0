/*
 * Snapshots a controller's layout at construction. Every node's cell bounds become a Frame and
 * every link's bends become a Path, each held in a map keyed by the graph's own objects. Later
 * moves therefore leave the snapshot as it is. Getters answer from the maps, and label getters
 * always return null. LayoutUtil.apply writes such data back onto a graph.
 */
package app.layout;

import M.reflect.Edge;
import M.reflect.Node;
import app.core.Bend;
import app.core.GraphController;
import app.geom.PointD;
import app.reflect.LinkCursor;
import app.reflect.NodeCursor;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A snapshot of a graph's node frames and edge paths, keyed by the graph's own nodes and edges.
 * It holds no label geometry, and its port offsets are (0, 0).
 */
public class LayoutResult implements LayoutData {
  /**
   * Nodes or links added after construction are absent, and the getters return null for them.
   */
  private final Map<Node, NodeGeometry> nodes = new HashMap<>();
  private final Map<Edge, EdgeGeometry> edges = new HashMap<>();

  public LayoutResult(GraphController g) {
    for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
      // The bounds give the upper-left corner and size, in the order that NodeGeometry expects.
      Rectangle2D.Double f = g.getCell(c.node()).getBounds();
      nodes.put(c.node(), new Frame(f.x, f.y, f.width, f.height));
    }
    for (LinkCursor c = g.links(); c.ok(); c.next()) {
      // A fresh list for each link, so Path can keep it without copying.
      List<PointD> bends = new ArrayList<>();
      for (Bend b : g.getLinkCell(c.link()).getBends()) {
        bends.add(new PointD(b.getX(), b.getY()));
      }
      edges.put(c.link(), new Path(bends));
    }
  }

  public NodeGeometry getNodeGeometry(Node n) {
    return nodes.get(n);
  }

  public NodeLabelGeometry[] getNodeLabelGeometries(Node n) {
    // Returns null rather than an empty array.
    return null;
  }

  public EdgeGeometry getEdgeGeometry(Edge e) {
    return edges.get(e);
  }

  public EdgeLabelGeometry[] getEdgeLabelGeometries(Edge e) {
    return null;
  }

  private static final class Frame implements NodeGeometry {
    private final double x, y, w, h;

    Frame(double x, double y, double w, double h) {
      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
    }

    public double getX() {
      return x;
    }

    public double getY() {
      return y;
    }

    public double getWidth() {
      return w;
    }

    public double getHeight() {
      return h;
    }
  }

  private static final class Path implements EdgeGeometry {
    private final List<PointD> bends;

    Path(List<PointD> bends) {
      this.bends = bends;
    }

    /**
     * Each call returns a new (0, 0) point.
     */
    public PointD getSourcePoint() {
      return new PointD(0, 0);
    }

    public PointD getTargetPoint() {
      return new PointD(0, 0);
    }

    public int pointCount() {
      return bends.size();
    }

    /**
     * i must lie in 0 to pointCount() - 1, or the list throws IndexOutOfBoundsException.
     */
    public PointD getPoint(int i) {
      return bends.get(i);
    }
  }
}
