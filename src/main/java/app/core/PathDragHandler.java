package app.core;

import app.geom.AffineMatrix;
import app.geom.PointD;

/**
 * The state of a drag along a path: the grabbed anchor, the path strategy and segments, and the
 * matrix the drag started from.
 */
class PathDragHandler {

	double anchorX;
	double anchorY;
	PointD anchorPoint;
	PathStrategy strategy;
	PathSegment segment;
	PathSegment originSegment;
	PathMetrics metrics;
	AffineMatrix startMatrix;
}
