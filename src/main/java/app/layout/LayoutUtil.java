/*
 * Writes layout data back onto the controller, for example a LayoutResult snapshot taken earlier.
 */
package app.layout;

import app.core.Bend;
import app.core.GraphController;
import app.core.LinkCell;
import app.reflect.LinkCursor;
import app.reflect.NodeCursor;

public final class LayoutUtil {
  private LayoutUtil() {
  }

  /** Writes each node frame and each edge's bends that d knows onto g. */
  public static void apply(GraphController g, LayoutData d) {
    for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
      NodeGeometry n = d.getNodeGeometry(c.node());
      // Nodes that d does not know keep their frames.
      if (n != null) {
        g.setSize(c.node(), n.getWidth(), n.getHeight());
        g.setLocation(c.node(), n.getX(), n.getY());
      }
    }
    for (LinkCursor c = g.links(); c.ok(); c.next()) {
      EdgeGeometry e = d.getEdgeGeometry(c.link());
      if (e != null) {
        LinkCell l = g.getLinkCell(c.link());
        // Clearing first replaces the bends rather than appending to them, so a path with no
        // points leaves the edge with no bends.
        l.getBends().clear();
        for (int i = 0; i < e.pointCount(); i++) {
          l.getBends().add(new Bend(l, e.getPoint(i).x, e.getPoint(i).y));
        }
      }
    }
  }
}
