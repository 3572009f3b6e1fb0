/*
 * Tests how the resolver finds, places and removes bends on a straight link from a at (0,0) to b
 * at (200,0), both 20x20, while counting view repaints.
 */
package app.core;

import static org.junit.Assert.*;

import M.reflect.Edge;
import app.reflect.Node;
import org.junit.Test;

public class ReferenceResolverTest {
  @Test
  public void findPlaceAndRemoveEditBendsAndRefreshLink() {
    GraphController g = new GraphController();
    Node a = g.createNode(), b = g.createNode();
    g.setSize(a, 20, 20);
    g.setSize(b, 20, 20);
    g.setLocation(b, 200, 0);
    Edge e = g.createEdge(a, b);
    int[] repaints = {0};
    new EditorContext() {
      public void repaint() { repaints[0]++; }
    }.setGraph(g);
    // Attaching the view may repaint, so the counter is zeroed before the edits being measured.
    repaints[0] = 0;
    LinkCell link = g.getLinkCell(e);
    BendList bends = link.getBends();
    ReferenceResolver r = new ReferenceResolver();

    Bend b1 = r.findNode(link, bends, 60, 10);         // last segment: link.insertBend
    assertEquals(1, bends.size());
    assertEquals(1, repaints[0]);
    assertEquals(1, link.segmentIndexAt(30, 11));      // source centre (10,10) to b1
    assertEquals(0, link.segmentIndexAt(30, 30));
    Bend b0 = r.findNode(link, bends, 30, 10);         // segment 1: before bend 0
    assertSame(b0, bends.get(0));
    Bend b2 = new Bend(link, 100, 10);
    r.placeNode(link, bends, b2, b1, 0);               // after the last bend: appended
    Bend b3 = new Bend(link, 50, 10);
    r.placeNode(link, bends, b3, b1, 1);               // before b1
    assertArrayEquals(new Bend[] {b0, b3, b1, b2}, bends.toArray());
    assertSame(b3, r.removeNode(link, bends, b3));
    assertArrayEquals(new Bend[] {b0, b1, b2}, bends.toArray());
    // Two findNode calls, two placeNode calls and one removeNode bring the repaint count to five.
    assertEquals(5, repaints[0]);
  }
}
