package app.core;

/**
 * A segment of a path.
 */
interface PathSegment {

	/**
	 * Returns the angle in radians, 0 to 2 pi.
	 */
	double getAngle();
}
