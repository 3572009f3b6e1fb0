package app.core;

import app.geom.PointD;

/**
 * Places labels relative to their owners.
 */
interface LabelPlacementModel {

	LabelParameter createLine(PointD from, PointD to);

	LabelParameter createLabel(Realizer owner, PointD point);

	PointD getPosition(NodeLabel label, LabelParameter p);
}
