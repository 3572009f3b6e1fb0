package app.geometry;

/**
 * A point in model coordinates.
 */
public class Point {

	/** No point: both coordinates are NaN. */
	public static final Point NONE = new Point(Double.NaN, Double.NaN);

	public final double x;
	public final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
