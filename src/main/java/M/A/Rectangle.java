package M.A;

/** An axis-parallel rectangle: left x, top y, width, height. */
public class Rectangle implements Bounded {
	private final double x, y, w, h;

	public Rectangle(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		w = width;
		h = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return w;
	}

	public double getHeight() {
		return h;
	}

	/** The top-left corner. */
	public Point getLocation() {
		return new Point(x, y);
	}

	/** True if o lies wholly inside this rectangle. */
	public boolean contains(Rectangle o) {
		return o.x >= x && o.y >= y && o.x + o.w <= x + w && o.y + o.h <= y + h;
	}

	/** True if the two rectangles share inner points; touching sides do not count. */
	public static boolean intersects(Rectangle a, Rectangle b) {
		return a.x < b.x + b.w && b.x < a.x + a.w && a.y < b.y + b.h && b.y < a.y + a.h;
	}

	public Rectangle getBoundingBox() {
		return this;
	}
}
