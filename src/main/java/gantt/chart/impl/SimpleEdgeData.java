/*
 * Stores an edge's data in fields fixed by the constructor. Collapsed and hidden are the only
 * mutable state, and both start false. Getters hand back the stored references as they are, so
 * later changes to the left-items collection show through getLeftItems.
 */
package gantt.chart.impl;

import gantt.chart.Port;
import gantt.graph.Edge;

import java.util.Collection;

/**
 * Plain stored edge data; the left side is the first one.
 */
class SimpleEdgeData implements EdgeData {
  final Edge task;
  final EdgeStyle style;
  final Port leftPort;
  final Collection leftItems;
  final Port rightPort;
  final Collection rightItems;
  private boolean collapsed;
  private boolean hidden;

  SimpleEdgeData(Edge task, EdgeStyle style, Port leftPort, Collection leftItems, Port rightPort, Collection rightItems) {
    this.task = task;
    this.style = style;
    this.leftPort = leftPort;
    this.leftItems = leftItems;
    this.rightPort = rightPort;
    this.rightItems = rightItems;
  }

  public EdgeStyle getStyle() {
    return this.style;
  }

  public boolean isCollapsed() {
    return this.collapsed;
  }

  /**
   * EdgeData declares no setCollapsed, so a caller needs a SimpleEdgeData reference to change this
   * flag.
   */
  public void setCollapsed(boolean x) {
    this.collapsed = x;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public void setHidden(boolean x) {
    this.hidden = x;
  }

  public Port getLeftEdge() {
    return this.leftPort;
  }

  public Collection getLeftItems() {
    return this.leftItems;
  }
}
