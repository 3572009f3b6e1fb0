/*
 * Maps a Realizer's centre x to its place across the visible rectangle of a GraphController. The
 * result is 0 at the left edge and 1 at the right edge, or the other way round when the scale is
 * reversed.
 */
package app.core;

final class LinearScale extends ValueScale
{
  private double minValue = 0.0D;
  private double maxValue;
  /**
   * The tiny non-zero range keeps scaleOf from dividing by zero before updateRange runs, or when
   * the view has zero width.
   */
  private double range = 1.0E-016D;
  private final boolean reversed;

  public LinearScale()
  {
    this(false);
  }

  public LinearScale(boolean reversed) {
    super(null);
    this.maxValue = (this.minValue + this.range);
    this.reversed = reversed;
  }

  public void updateRange(GraphController gc)
  {
    this.minValue = gc.getVisibleRect().getX();
    this.range = gc.getVisibleRect().getWidth();
    if (this.range == 0.0D) {
      this.range = 1.0E-016D;
    }
    this.maxValue = (this.minValue + this.range);
  }

  /**
   * With a visible x of 100 and a width of 200, a centre at 150 gives 0.25, or (300 - 150) / 200 =
   * 0.75 when reversed. Centres outside the view give values below 0 or above 1.
   */
  public double scaleOf(Realizer e) {
    if (!this.reversed) {
      return (e.getCenterX() - this.minValue) / this.range;
    }
    return (this.maxValue - e.getCenterX()) / this.range;
  }

  /**
   * Copies only the direction; the copy keeps the default range until its own updateRange is
   * called.
   */
  public ValueScale copyScale() {
    return new LinearScale(this.reversed);
  }
}
