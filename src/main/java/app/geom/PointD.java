/*
 * A mutable point: its coordinates are public fields, and the getters only read them back.
 */
package app.geom;

/** A point with double coordinates. */
public class PointD {
  public double x;
  public double y;

  public PointD(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
