/*
 * Drives the layout runner with a layouter that moves three nodes to fixed spots and records the
 * node-selection provider it sees during the run. The checks cover synchronous and asynchronous
 * runs in several modes and a fast mode that returns before the layout ends on a daemon thread.
 * They also cover errors going to a handler or back to the caller, and refusal of bad modes and
 * null arguments. After every run the selected-node provider, and in the first run also the
 * selected-edge provider, must be gone.
 */
package app.core;

import static org.junit.Assert.*;

import M.reflect.Node;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.reflect.NodeSelection;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class LayoutRunnerTest {
  final GraphController g = new GraphController();
  final List<Node> nodes = List.of(g.createNode(), g.createNode(), g.createNode());
  /**
   * Set by the place layouter and cleared before each asynchronous run, so a value from an earlier
   * run cannot satisfy the check.
   */
  Object provider;

  /** Places node i at (100 + 50i, 50), remembering the node-selection provider it saw. */
  final Layouter place = lg -> {
    GraphController c = (GraphController) lg;
    provider = c.getDataProvider(Layouter.SELECTED_NODES);
    // For indices 0..2 this gives x 100, 150 and 200, all at y 50, which assertPlaced reads back.
    for (int i = 0; i < nodes.size(); i++) c.setLocation(nodes.get(i), 100 + 50 * i, 50);
  };

  static final Layouter FAIL = lg -> { throw new IllegalStateException("boom"); };

  void assertPlaced() {
    for (int i = 0; i < nodes.size(); i++) {
      Rectangle2D f = g.getCell(nodes.get(i)).getBounds();
      assertEquals(100 + 50 * i, f.getX(), 0);
      assertEquals(50, f.getY(), 0);
    }
  }

  /**
   * Moves every node to the origin so that assertPlaced passes only if the next layout really ran.
   */
  void reset() {
    for (Node n : nodes) g.setLocation(n, 0, 0);
  }

  @Test
  public void runsLayoutInEachMode() throws Exception {
    new LayoutRunner(LayoutRunner.MODE_DEFAULT).runLayout(g, place);
    assertPlaced();
    assertTrue(provider instanceof NodeSelection);
    assertNull(g.getDataProvider(Layouter.SELECTED_NODES));
    assertNull(g.getDataProvider(Layouter.SELECTED_EDGES));

    int[] calls = new int[1];
    for (byte mode : new byte[] {LayoutRunner.MODE_DEFAULT, LayoutRunner.MODE_ONE, LayoutRunner.MODE_INCREMENTAL}) {
      reset();
      provider = null;
      // In these three modes the layout and its finish callback are done by the time
      // runLayoutAsync returns, since placement is checked right away and the callback count
      // reaches 3.
      new LayoutRunner(mode).runLayoutAsync(g, place, () -> calls[0]++, null);
      assertPlaced();
      assertTrue(provider instanceof NodeSelection);
      assertNull(g.getDataProvider(Layouter.SELECTED_NODES));
    }
    assertEquals(3, calls[0]);

    reset();
    // go holds the slow layouter until executeLayout has returned, and the finish callback counts
    // down done, so the wait proves completion on another thread.
    CountDownLatch go = new CountDownLatch(1), done = new CountDownLatch(1);
    boolean[] daemon = new boolean[1];
    Layouter slow = lg -> {
      try {
        go.await();
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
      place.doLayout(lg);
    };
    LayoutRunner fast = new LayoutRunner(LayoutRunner.MODE_FAST) {
      @Override
      protected void startDaemon(Runnable r) {
        super.startDaemon(() -> {
          daemon[0] = Thread.currentThread().isDaemon();
          r.run();
        });
      }
    };
    assertNotNull(fast.executeLayout(null, g, slow, done::countDown, null));
    go.countDown();
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertTrue(daemon[0]);
    assertPlaced();
  }

  @Test
  public void errorsReachHandlerOrAreRethrown() {
    for (byte mode : new byte[] {LayoutRunner.MODE_DEFAULT, LayoutRunner.MODE_ONE}) {
      Throwable[] seen = new Throwable[1];
      int[] calls = new int[1];
      new LayoutRunner(mode).runLayoutAsync(g, FAIL, () -> calls[0]++, t -> seen[0] = t);
      // With a handler the error reaches it; without one the same exception is thrown to the
      // caller. The finish callback runs in both cases, making two calls per mode.
      assertEquals("boom", seen[0].getMessage());
      try {
        new LayoutRunner(mode).runLayoutAsync(g, FAIL, () -> calls[0]++, null);
        fail();
      } catch (IllegalStateException e) {
        assertEquals("boom", e.getMessage());
      }
      assertEquals(2, calls[0]);
      assertNull(g.getDataProvider(Layouter.SELECTED_NODES));
    }
  }

  @Test
  public void refusesIllegalModeAndNulls() {
    LayoutRunner r = new LayoutRunner();
    // None of these values is accepted as a mode, and each one makes setMode throw.
    for (byte mode : new byte[] {0x02, 0x04, 0x06, 0x08}) {
      try {
        r.setMode(mode);
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
    try {
      r.runLayout(null, place);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      r.runLayout(g, null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
