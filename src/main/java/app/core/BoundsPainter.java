/*
 * Paints a Realizer even while it is hidden, by forcing it visible for one paint call and then
 * restoring its previous flag. It also reports the area the Realizer covers.
 */
package app.core;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter
  implements Paintable
{
  private final Realizer graph;
  private final Rectangle bounds;

  BoundsPainter(Realizer graph)
  {
    this.graph = graph; this.bounds = new Rectangle();
  }

  public void paintSloppy(Graphics2D graphics)
  {
    boolean originalState = this.graph.isVisible();
    this.graph.setVisible(true);
    this.graph.paintSloppy(graphics);
    this.graph.setVisible(originalState);
  }

  public void paint(Graphics2D graphics)
  {
    boolean originalState = this.graph.isVisible();
    this.graph.setVisible(true);
    this.graph.paint(graphics);
    this.graph.setVisible(originalState);
  }

  /**
   * A width and height of -1 mark the reused rectangle as empty before it is passed to
   * unionBounds. The same object is returned on every call, so a caller that keeps it sees later
   * changes.
   */
  public Rectangle getBounds() {
    this.bounds.width = -1;
    this.bounds.height = -1;
    this.graph.unionBounds(this.bounds);
    return this.bounds;
  }
}
