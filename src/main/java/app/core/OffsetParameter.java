package app.core;

import app.geom.PointD;

/**
 * A placement at an offset (dx, dy) from the owner's x and y: the first point given.
 */
final class OffsetParameter implements LabelParameter {

	final LabelPlacementModel model;
	final double dx;
	final double dy;

	OffsetParameter(LabelPlacementModel model, PointD a, PointD b) {
		this.model = model;
		dx = a.getX();
		dy = a.getY();
	}
}
