package app.geom;

/**
 * A point in world coordinates.
 */
public class Point2 {
   /** The point (0, 0). */
   public static final Point2 ORIGIN = new Point2(0, 0);

   public double x;
   public double y;

   public Point2(double x, double y) {
      this.x = x;
      this.y = y;
   }
}
