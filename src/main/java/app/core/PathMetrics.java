package app.core;

import java.awt.geom.AffineTransform;

import app.geom.PointD;
import app.graph.GraphItem;

/**
 * Measures a path.
 */
interface PathMetrics {

	double getTotalLength();

	PathScale getScale();

	/**
	 * Returns the position of item under the transform t.
	 */
	PointD pointAt(GraphItem item, AffineTransform t);
}
