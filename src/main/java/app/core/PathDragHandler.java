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

	static double getAnchorX(PathDragHandler h) {
		return h.anchorX;
	}

	static double getAnchorY(PathDragHandler h) {
		return h.anchorY;
	}

	static PointD getAnchorPoint(PathDragHandler h) {
		return h.anchorPoint;
	}

	static PathStrategy getStrategy(PathDragHandler h) {
		return h.strategy;
	}

	static PathSegment getSegment(PathDragHandler h) {
		return h.segment;
	}

	static PathSegment getOriginSegment(PathDragHandler h) {
		return h.originSegment;
	}

	static PathMetrics getMetrics(PathDragHandler h) {
		return h.metrics;
	}

	static AffineMatrix getStartMatrix(PathDragHandler h) {
		return h.startMatrix;
	}
}
