package app.layout;

/** A node frame: upper-left corner and size. */
public interface NodeGeometry {
  double getX();

  double getY();

  double getWidth();

  double getHeight();
}
