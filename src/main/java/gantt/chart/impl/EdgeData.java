package gantt.chart.impl;

import gantt.chart.Port;

import java.util.Collection;

/**
 * Style, ports, items and collapsed/hidden state of a task edge.
 */
interface EdgeData {

  public EdgeStyle getStyle();

  public boolean isCollapsed();

  public void setHidden(boolean x);

  public boolean isHidden();

  public Port getLeftEdge();

  public Collection getLeftItems();
}
