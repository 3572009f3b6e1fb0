package gantt.chart.impl;

import gantt.chart.NodeLayout;
import gantt.geom.Point;
import gantt.graph.Edge;
import gantt.graph.EdgeList;

/**
 * A cell on one side of a node; it starts at the origin as long as that side (width for even
 * sides, height for odd ones) and keeps the tasks added to it.
 */
class BorderCell implements RectangleShape {
  final int side;
  final boolean last;
  private double x;
  private double y;
  private double width;
  private double height;
  private final EdgeList tasks = new EdgeList();

  BorderCell(NodeLayout layout, int side, boolean last) {
    this.side = side;
    this.last = last;
    this.width = (side & 1) == 1 ? layout.getHeight() : layout.getWidth();
  }

  public void setLeft(double v) {
    width += x - v;
    x = v;
  }

  public void setTop(double v) {
    height += y - v;
    y = v;
  }

  public void setRight(double v) {
    width = v - x;
  }

  public void setBottom(double v) {
    height = v - y;
  }

  public void setWidth(double v) {
    width = v;
  }

  public void setHeight(double v) {
    height = v;
  }

  public void setX(double v) {
    x = v;
  }

  public void setY(double v) {
    y = v;
  }

  public int getCount() {
    return tasks.size();
  }

  public void addTask(Edge t) {
    tasks.add(t);
  }

  public void removeTask(Edge t) {
    tasks.remove(t);
  }

  public EdgeList getTasks() {
    return tasks;
  }

  public double getLeft() {
    return x;
  }

  public double getRight() {
    return x + width;
  }

  public double getTop() {
    return y;
  }

  public double getBottom() {
    return y + height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  /**
   * The point at the fractions delta of the width and dir of the height.
   */
  public Point pointAt(double delta, double dir) {
    return new Point(x + delta * width, y + dir * height);
  }

  /**
   * The point delta right of and dir below the top left corner.
   */
  public Point offsetPoint(double delta, double dir) {
    return new Point(x + delta, y + dir);
  }

  /**
   * Distance from the centre to pointAt(delta, dir).
   */
  public double distance(double delta, double dir) {
    return Math.hypot((delta - 0.5) * width, (dir - 0.5) * height);
  }

  /**
   * Angle from the centre to pointAt(delta, dir).
   */
  public double angle(double delta, double dir) {
    return Math.atan2((dir - 0.5) * height, (delta - 0.5) * width);
  }
}
