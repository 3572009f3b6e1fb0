/*
 * Declares a rectangle whose bounds, size and position can be set and read. It also keeps its own
 * list of tasks with a count, and answers point, offset, distance and angle queries given a delta
 * and a direction. LayoutCellGrid stores its per-side cells as this type.
 */
package gantt.chart.impl;

import gantt.geom.Point;
import gantt.graph.Edge;
import gantt.graph.EdgeList;

interface RectangleShape {

  public void setLeft(double x);

  public void setTop(double x);

  public void setRight(double x);

  public void setBottom(double x);

  public void setWidth(double x);

  public void setHeight(double x);

  public void setX(double x);

  public void setY(double x);

  public int getCount();

	public void addTask(Edge t);

	public void removeTask(Edge t);

	public EdgeList getTasks();

	public double getLeft();

  public double getRight();

  public double getTop();

  public double getBottom();

  public double getWidth();

  public double getHeight();

	public Point pointAt(double delta, double dir);

  public Point offsetPoint(double delta, double dir);

  public double distance(double delta, double dir);

  public double angle(double delta, double dir);
}
