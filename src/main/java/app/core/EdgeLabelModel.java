/*
 * Places labels at an offset from the x and y of their owning Realizer, so a label's position
 * follows its owner's current location.
 */
package app.core;

final class EdgeLabelModel
  implements LabelPlacementModel
{
  private EdgeLabelModel()
  {
  }

  public LabelParameter createLine(app.geom.PointD from, app.geom.PointD to)
  {
    return new OffsetParameter(this, from, to);
  }

  public LabelParameter createLabel(Realizer edge, app.geom.PointD point)
  {
    // Stores the point relative to the edge's x and y; for example, an edge at (100, 50) and a
    // point at (130, 70) give (30, 20).
    point = new app.geom.PointD(point.getX() - edge.getX(), point.getY() - edge.getY());
    return new OffsetParameter(this, point, point); } 
  /**
   * Adds the owner's current x and y back onto the parameter's dx and dy.
   */
  public app.geom.PointD getPosition(NodeLabel label, LabelParameter m) { OffsetParameter vm = (OffsetParameter)m;
    Realizer e = label.getOwner();
    return new app.geom.PointD(vm.dx + e.getX(), vm.dy + e.getY());
  }

  // Lets code outside this class create instances despite the private constructor
  EdgeLabelModel(MorphListener marker)
  {
    this();
  }
}
