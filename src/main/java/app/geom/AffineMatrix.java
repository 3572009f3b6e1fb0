package app.geom;

import java.awt.geom.AffineTransform;

/**
 * A mutable affine transform; rotations and translations are concatenated onto it.
 */
public class AffineMatrix {

	private final AffineTransform transform;

	/**
	 * Creates an independent copy of m.
	 */
	public AffineMatrix(AffineMatrix m) {
		transform = new AffineTransform(m.transform);
	}

	public void rotate(double radians) {
		transform.rotate(radians);
	}

	public void translate(double dx, double dy) {
		transform.translate(dx, dy);
	}

	/**
	 * Returns the live transform.
	 */
	public AffineTransform getTransform() {
		return transform;
	}

	public AffineMatrix copy() {
		return new AffineMatrix(this);
	}
}
