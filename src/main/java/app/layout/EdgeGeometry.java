package app.layout;

import app.geom.PointD;

/** An edge path: port offsets from the node centres and the bends in between. */
public interface EdgeGeometry {
  PointD getSourcePoint();

  PointD getTargetPoint();

  int pointCount();

  PointD getPoint(int i);
}
