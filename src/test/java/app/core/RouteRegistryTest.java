/*
 * Tests the route registry. A name registered with the default handler map plus a counting sorter
 * yields the default bend handler and path calculator. Activating that name twice on a link cell
 * sorts once and repaints the view once. Maps missing a path calculator or bend handler are
 * refused and never listed.
 */
package app.core;

import static org.junit.Assert.*;

import M.q.*;
import java.util.Map;
import org.junit.Test;

public class RouteRegistryTest {
  @Test
  public void routeActivatedOnAnEdgeSortsOnceAndRepaintsTheGraphsViewOnce() {
    RouteRegistry r = RouteHost.getRouteRegistry();
    int[] sorts = {0}, repaints = {0};
    Map m = r.defaultHandlers();
    m.put(RouteSorter.class, (RouteSorter) h -> sorts[0]++);
    r.register("j9", m);
    assertTrue(r.getHandler("j9", BendHandler.class) instanceof ReferenceResolver);
    assertTrue(r.getHandler("j9", PathCalculator.class) instanceof DefaultPathCalculator);
    assertTrue(r.getNames().contains("j9"));

    GraphController g = new GraphController();
    M.reflect.Edge e = g.createEdge(g.createNode(), g.createNode());
    RouteHost host = new RouteHost();
    g.setLinkCell(e, host);
    assertSame(host, g.getLinkCell(e));
    // The anonymous view attaches itself to the graph in an instance initializer, and its repaint
    // override counts refreshes.
    new EditorContext() {
      { setGraph(g); }
      public void repaint() { repaints[0]++; }
    };
    // Zeroed after attaching the view, so only repaints caused by activate are counted.
    repaints[0] = 0;
    r.activate(host, "j9");
    r.activate(host, "j9");
    assertEquals(1, sorts[0]);
    assertEquals(1, repaints[0]);
  }

  @Test
  public void mapWithoutRequiredHandlerIsRefused() {
    RouteRegistry r = RouteHost.getRouteRegistry();
    Map noPath = r.defaultHandlers();
    noPath.remove(PathCalculator.class);
    assertEquals("Need PathCalculator instance!",
        assertThrows(IllegalArgumentException.class, () -> r.register("bad", noPath)).getMessage());
    Map noBend = r.defaultHandlers();
    noBend.remove(BendHandler.class);
    assertEquals("Need BendHandler instance!",
        assertThrows(IllegalArgumentException.class, () -> r.register("bad", noBend)).getMessage());
    assertFalse(r.getNames().contains("bad"));
  }
}
