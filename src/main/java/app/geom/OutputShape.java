package app.geom;

/** A placed rectangle, such as a label placed by a label model. */
public class OutputShape {
  public double x;
  public double y;
  public double width;
  public double height;

  public OutputShape(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /** A copy of this shape's bounds. */
  public OutputShape getBounds() {
    return new OutputShape(x, y, width, height);
  }
}
