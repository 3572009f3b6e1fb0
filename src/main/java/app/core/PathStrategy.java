package app.core;

import app.geom.AffineMatrix;

/**
 * Builds a path between a model's endpoints from a matrix.
 */
interface PathStrategy {

	boolean isReversed();

	AffineMatrix createPath(AffineMatrix m, CanvasModel model, PathEnd start, PathEnd end, PathSegment current);

	/**
	 * Updates m and returns the new current segment.
	 */
	PathSegment updateSegment(AffineMatrix m, CanvasModel model, PathSegment current, byte mode);
}
