package app.graph;

import java.awt.geom.Rectangle2D;

/**
 * An immutable rectangle in model coordinates.
 */
public final class Bounds {

	private final Rectangle2D.Double rect;

	private Bounds(Rectangle2D r) {
		rect = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	/**
	 * Returns the bounds of a copy of r.
	 */
	public static Bounds of(Rectangle2D r) {
		return new Bounds(r);
	}
}
