package app.layout;

import app.core.GraphController;
import app.reflect.NodeCursor;

public final class LayoutUtil {
  private LayoutUtil() {
  }

  /** Writes each node frame that d knows onto g. */
  public static void apply(GraphController g, LayoutData d) {
    for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
      NodeGeometry n = d.getNodeGeometry(c.node());
      if (n != null) {
        g.setSize(c.node(), n.getWidth(), n.getHeight());
        g.setLocation(c.node(), n.getX(), n.getY());
      }
    }
  }
}
