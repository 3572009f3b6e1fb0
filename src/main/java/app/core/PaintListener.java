/*
 * Listener that extends MagnifiedItem and is called with a RenderEvent through onPaint.
 */
package app.core;

public abstract interface PaintListener extends MagnifiedItem
{
  public abstract void onPaint(RenderEvent event);
}
