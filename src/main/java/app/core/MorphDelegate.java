package app.core;

import app.graph.LayoutState;
import app.layout.EdgeGeometry;
import app.layout.LayoutData;
import app.layout.LayoutResult;
import app.layout.LayoutUtil;
import app.layout.NodeGeometry;
import app.reflect.LinkCursor;
import app.reflect.NodeCursor;

/**
 * Morphs the context's graph from the geometry it had when this delegate was made to a target.
 * Of the settings mirrored into it, skipped and enabled take effect: either makes progress jump to
 * the target.
 */
class MorphDelegate {
  final EditorContext context;
  final GraphController controller;
  private final LayoutData start;
  private final LayoutData target;
  private boolean animated;
  private long duration;
  private LayoutState layoutState;
  private boolean prepared;
  private boolean skipped;
  private boolean visible;
  private boolean enabled = true;

  MorphDelegate(EditorContext context, LayoutData target, AnimationSettings settings) {
    this.context = context;
    this.controller = context.getGraph();
    this.target = target;
    this.start = new LayoutResult(controller);
  }

  void setAnimated(boolean b) {
    animated = b;
  }

  void setDuration(long d) {
    duration = d;
  }

  void setLayoutState(LayoutState s) {
    layoutState = s;
  }

  void setPrepared(boolean b) {
    prepared = b;
  }

  void setSkipped(boolean b) {
    skipped = b;
  }

  void setVisible(boolean b) {
    visible = b;
  }

  void setEnabled(boolean b) {
    enabled = b;
  }

  /**
   * Moves every node known to both geometries, and the bends of every edge whose bend count is the
   * same in both, the fraction d of the way to the target.
   */
  void setProgress(double d) {
    if (skipped || !enabled) {
      stopAnimation();
      return;
    }
    for (NodeCursor c = controller.nodes(); c.isValid(); c.next()) {
      NodeGeometry a = start.getNodeGeometry(c.node());
      NodeGeometry b = target.getNodeGeometry(c.node());
      if (a != null && b != null) {
        controller.setSize(c.node(), mix(a.getWidth(), b.getWidth(), d), mix(a.getHeight(), b.getHeight(), d));
        controller.setLocation(c.node(), mix(a.getX(), b.getX(), d), mix(a.getY(), b.getY(), d));
      }
    }
    for (LinkCursor c = controller.links(); c.ok(); c.next()) {
      EdgeGeometry a = start.getEdgeGeometry(c.link());
      EdgeGeometry b = target.getEdgeGeometry(c.link());
      BendList bends = controller.getLinkCell(c.link()).getBends();
      if (a != null && b != null && a.pointCount() == b.pointCount() && bends.size() == a.pointCount()) {
        for (int i = 0; i < bends.size(); i++) {
          bends.get(i).x = mix(a.getPoint(i).x, b.getPoint(i).x, d);
          bends.get(i).y = mix(a.getPoint(i).y, b.getPoint(i).y, d);
        }
      }
    }
  }

  /** Leaves the graph at the target geometry. */
  void stopAnimation() {
    LayoutUtil.apply(controller, target);
  }

  /** Nothing to release: the delegate holds only its snapshots. */
  void dispose() {
  }

  private static double mix(double a, double b, double d) {
    return a + (b - a) * d;
  }
}
