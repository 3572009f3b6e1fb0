/*
 * Holds the state of one path drag: the view from the pointer event's source, a strategy, the
 * origin and current segments, metrics and a working transform, all taken from a PathDragHandler.
 * buildPath and rebuildPath pass that transform, the view's model and the current segment to the
 * strategy.
 */
package app.core;

final class PathBuilder
{
  final CanvasView graph;
  final PathStrategy context;
  final PathSegment origin;
  final PathMetrics metrics;
  app.geom.AffineMatrix path;
  PathSegment current;

  PathBuilder(PathDragHandler context, PointerEvent dot)
  {
    // Offset of the pointer from the handler's anchor coordinates; it is added to the anchor point
    // in the translation below.
    double xOffset = dot.getX() - context.anchorX;
    double yOffset = dot.getY() - context.anchorY;
    app.geom.PointD point = context.anchorPoint;

    this.graph = ((CanvasView)dot.getSource());
    this.context = context.strategy;
    this.current = context.segment;
    this.origin = context.originSegment;
    this.metrics = context.metrics;
    // A new matrix is built from the start matrix, so the rotate and translate below act on this
    // builder's own object.
    this.path = new app.geom.AffineMatrix(context.startMatrix);

    // mirrored strategies rotate against the origin's angle
    if (this.context.isReversed()) {
      // 6.283185307179586 is 2π, so this rotates by a full turn minus the origin's angle.
      this.path.rotate(6.283185307179586D - this.origin.getAngle());
    }

    this.path.translate(point.getX() + xOffset, point.getY() + yOffset);
  }

  /**
   * Total length divided by the scale factor; for example, 300 over a factor of 2 gives 150.
   */
  double getLength() {
    return this.metrics.getTotalLength() / getSpan();
  }

  double getSpan() {
    return this.metrics.getScale().getFactor();
  }

  app.geom.PointD pointAt(app.graph.GraphItem item) {
    return this.metrics.pointAt(item, this.path.getTransform());
  }

  app.geom.AffineMatrix buildPath() {
    CanvasModel model = this.graph.getModel();
    return this.context.createPath(this.path.copy(), model, model
      .getStart(), model.getEnd(), this.current);
  }

  /**
   * Unlike buildPath, this passes the working matrix itself rather than path.copy(), and it keeps
   * the segment the strategy returns as the new current segment.
   */
  void rebuildPath() {
    this.current = this.context.updateSegment(this.path, this.graph
      .getModel(), this.current, (byte)2);
  }
}
