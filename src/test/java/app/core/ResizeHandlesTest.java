/*
 * Checks where resize handles are drawn and hit around a node frame at (10,20) 100x40. A recorder
 * logs each drawn handle and counts a hit within 3 units. A mask of 0xff draws eight handles, and
 * a mask of 0 draws none and hits nothing.
 */
package app.core;

import static org.junit.Assert.*;

import app.reflect.Node;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.*;
import org.junit.Test;

public class ResizeHandlesTest {
  static class Recorder extends ResizeHandles {
    final List<String> drawn = new ArrayList<>();
    Recorder(int mask) { super(mask); }
    protected void drawHandle(byte idx, double x, double y, Graphics2D g) { drawn.add(idx + "@" + x + "," + y); }
    protected boolean hitHandle(byte idx, double x, double y, double px, double py) {
      return Math.abs(px - x) <= 3 && Math.abs(py - y) <= 3;
    }
  }

  @Test
  public void handlesSitAroundTheFrame() {
    GraphController g = new GraphController();
    Node n = g.createNode();
    g.setLocation(n, 10, 20);
    g.setSize(n, 100, 40);
    GraphCell cell = g.getCell(n);
    Graphics2D gr = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    Recorder all = new Recorder(0xff);
    all.paintHotSpots(cell, gr);
    assertEquals(8, all.drawn.size());
    // Handles sit 6 outside the frame x 10..110, y 20..60: top-left at (4,14), top middle at
    // (60,14), right middle at (116,40) and bottom-right at (116,66).
    assertTrue(all.drawn.containsAll(Arrays.asList("0@4.0,14.0", "1@60.0,14.0", "7@116.0,40.0", "5@116.0,66.0")));
    assertEquals(GraphCell.getHotSpotColor(), gr.getColor());
    assertEquals(1, all.hitTestHandle(cell, 60, 14));
    // The frame centre hits no handle, which hitTestHandle reports as 8.
    assertEquals(8, all.hitTestHandle(cell, 60, 40));
    Recorder none = new Recorder(0);
    none.paintHotSpots(cell, gr);
    assertTrue(none.drawn.isEmpty());
    assertEquals(8, none.hitTestHandle(cell, 60, 14));
  }
}
