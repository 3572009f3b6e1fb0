package app.geom;

/**
 * An axis-parallel rectangle in world coordinates; also a label placement, whose anchor is the
 * upper-left corner.
 */
public class Rect2 {
   public final double x;
   public final double y;
   public final double width;
   public final double height;

   public Rect2(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   /** Whether the two rectangles overlap. */
   public static boolean intersects(Rect2 a, Rect2 b) {
      return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
   }

   public Point2 getAnchor() {
      return new Point2(x, y);
   }
}
