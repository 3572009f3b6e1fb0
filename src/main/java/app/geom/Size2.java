package app.geom;

/**
 * A width and a height.
 */
public class Size2 {

	public final double width;
	public final double height;

	public Size2(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
