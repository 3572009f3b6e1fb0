package M.A;

/** A point. */
public class Point {
	public double x;
	public double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/** Sets this point to p. */
	public void setLocation(Point p) {
		x = p.x;
		y = p.y;
	}
}
