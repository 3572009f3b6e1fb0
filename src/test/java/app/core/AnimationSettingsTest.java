/*
 * Checks three things. Animated layout passes through intermediate frames to the layouter's final
 * geometry. AnimationSettings.attach plays a morph to a stored LayoutResult and then stops driving
 * the graph. computeBounds unites node frames, edge end points and bends with a start rectangle.
 * The tests share one GraphController holding nodes a and b, and the context's progress callback
 * fills seen and seenBend for the assertions.
 */
package app.core;

import static org.junit.Assert.*;

import M.reflect.Edge;
import M.reflect.Node;
import app.geom.PointD;
import app.graph.EdgeIterator;
import app.graph.GraphModel;
import app.graph.NodeIterator;
import app.layout.*;
import app.reflect.LinkCursor;
import app.reflect.NodeCursor;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AnimationSettingsTest {
  final GraphController g = new GraphController();
  final Node a = g.createNode(), b = g.createNode();
  final List<Double> seen = new ArrayList<>(), seenBend = new ArrayList<>();
  /**
   * Set only by the first test; while it is null the callback records no bend.
   */
  Edge e;
  /** Records node a's x, and the y of e's bend, on every frame strictly between start and end. */
  final EditorContext v = new EditorContext() {
    @Override
    public void setProgress(double t) {
      // Calls at t of exactly 0 or 1 are skipped, so every recorded value must lie strictly
      // between the start and end positions.
      if (t > 0 && t < 1) seen.add(g.getCell(a).getBounds().x);
      if (t > 0 && t < 1 && e != null) seenBend.add(g.getLinkCell(e).getBends().get(0).getY());
    }
  };

  double x(Node n) {
    return g.getCell(n).getBounds().x;
  }

  @Test
  public void animatedLayoutMorphsToTheLayoutersFrames() {
    v.setGraph(g);
    e = g.createEdge(a, b);
    // A bend at (0, 0) gives the layouter a y to move to 100, so frames show bend values in
    // between.
    g.getLinkCell(e).insertBend(0, 0);
    LayoutRunner r = new LayoutRunner(LayoutRunner.MODE_INCREMENTAL);
    r.getAnimator().setDuration(50);
    // The lambda acts as the layouter and changes geometry directly; the runner then animates from
    // the old geometry to this result.
    r.runLayoutOn(v, lg -> {
      g.setLocation(a, 100, 40);
      g.setSize(b, 60, 20);
      g.getLinkCell(e).getBends().get(0).y = 100;
    });
    assertFalse(seen.isEmpty() || seenBend.isEmpty());
    for (double x : seen) assertTrue(x > 0 && x < 100);
    for (double y : seenBend) assertTrue(y > 0 && y < 100);
    assertEquals(100, g.getLinkCell(e).getBends().get(0).getY(), 0);
    // a keeps its 30 by 30 size and only moves, while b keeps its location and only resizes.
    assertEquals(new Rectangle2D.Double(100, 40, 30, 30), g.getCell(a).getBounds());
    assertEquals(new Rectangle2D.Double(0, 0, 60, 20), g.getCell(b).getBounds());
  }

  @Test
  public void attachPlaysTheMorphAndDisposesTheDelegate() {
    v.setGraph(g);
    g.setLocation(a, 100, 0);
    // The target is captured with a at x 100, then a goes back to 0 so the morph has a distance to
    // cover.
    LayoutResult target = new LayoutResult(g);
    g.setLocation(a, 0, 0);
    AnimationSettings s = new AnimationSettings();
    s.setDuration(30);
    s.attach(v, target);
    assertFalse(seen.isEmpty());
    assertEquals(100, x(a), 0);
    // A progress call after attach has returned leaves a at 100, so s no longer drives the graph.
    s.setProgress(0.5);
    assertEquals(100, x(a), 0);
  }

  @Test
  public void computeBoundsUnitesFramesAndEdgePoints() {
    g.setLocation(b, 100, 50);
    Edge e = g.createEdge(a, b);
    LayoutResult r = new LayoutResult(g);
    // a port offset of (200, 0) at the source and one bend at (50, -20)
    LayoutData d = new LayoutData() {
      public NodeGeometry getNodeGeometry(Node n) {
        return r.getNodeGeometry(n);
      }

      public NodeLabelGeometry[] getNodeLabelGeometries(Node n) {
        return null;
      }

      public EdgeLabelGeometry[] getEdgeLabelGeometries(Edge x) {
        return null;
      }

      public EdgeGeometry getEdgeGeometry(Edge x) {
        return new EdgeGeometry() {
          public PointD getSourcePoint() {
            return new PointD(200, 0);
          }

          public PointD getTargetPoint() {
            return new PointD(0, 0);
          }

          public int pointCount() {
            return 1;
          }

          public PointD getPoint(int i) {
            return new PointD(50, -20);
          }
        };
      }
    };
    // Adapts the controller's node and link cursors to the iterators that computeBounds walks.
    GraphModel m = new GraphModel() {
      public NodeIterator nodes() {
        NodeCursor c = g.nodes();
        return new NodeIterator() {
          public boolean hasCurrent() {
            return c.isValid();
          }

          public Node current() {
            return c.node();
          }

          public void advance() {
            c.next();
          }
        };
      }

      public EdgeIterator edges() {
        LinkCursor c = g.links();
        return new EdgeIterator() {
          public boolean hasCurrent() {
            return c.ok();
          }

          public Edge current() {
            return c.link();
          }

          public void advance() {
            c.next();
          }
        };
      }
    };
    AnimationSettings s = new AnimationSettings();
    // empty start: frames (0,0)-(130,80), source end 15+200=215, bend y -20
    assertEquals(new Rectangle2D.Double(0, -20, 215, 100), s.computeBounds(m, d, new Rectangle2D.Double(0, 0, -1, -1)));
    // a non-empty start is extended
    assertEquals(new Rectangle2D.Double(-10, -20, 225, 100), s.computeBounds(m, d, new Rectangle2D.Double(-10, 0, 1, 1)));
  }
}
