/*
 * Wraps edge data with its own collapsed flag, copied from the delegate at construction and
 * changed independently afterwards. When the wrapper is collapsed but the delegate is not, the
 * delegate's left port and items are reported on the right side and the left side reads null.
 * Otherwise the left side passes through and the right side reads null. splitTask builds a
 * SimpleEdgeData from these views.
 */
package gantt.chart.impl;

import gantt.chart.Port;
import gantt.graph.Edge;

import java.util.Collection;

class TaskNodeWrapper extends EdgeDataDecorator {
  private final Edge task;
  private boolean collapsed;

  TaskNodeWrapper(Edge task, EdgeData delegate) {
    super(task, delegate);
    this.task = task;
    this.setCollapsed(delegate.isCollapsed());
  }

  public Edge getTask() {
    return this.task;
  }

  public boolean isCollapsed() {
    return this.collapsed;
  }

  public void setCollapsed(boolean x) {
    this.collapsed = x;
  }

  public Port getLeftEdge() {
    if(collapsed && !this.delegate.isCollapsed()) {
      return null;
    }
    else {
      return this.delegate.getLeftEdge();
    }
  }

  public Port getRightEdge() {
    if(collapsed && !this.delegate.isCollapsed()) {
      return this.delegate.getLeftEdge();
    }
    else {
      return null;
    }
  }

  public Collection getLeftItems() {
    if(collapsed && !this.delegate.isCollapsed()) {
      return null;
    }
    else {
      return this.delegate.getLeftItems();
    }
  }

  public Collection getRightItems() {
    if(collapsed && !this.delegate.isCollapsed()) {
      return this.delegate.getLeftItems();
    }
    else {
      return null;
    }
  }

  public EdgeData splitTask(boolean at, Port suf) {
    SimpleEdgeData r;
    // at true puts suf in the right slot and keeps the left port; at false keeps the right port
    // and puts suf in the left slot.
    Port i = at ? suf : this.getRightEdge();
    Port s = at ? this.getLeftEdge() : suf;
    if(this.isCollapsed()) {
      r = new SimpleEdgeData(this.getTask(), this.getStyle(), s, this.getLeftItems(), i, this.getRightItems());
      r.setCollapsed(true);
      // With RuntimeFlags.enabled set, the collapsed copy is discarded and r is rebuilt below with
      // the slots in the other order and no collapsed flag.
      if(!RuntimeFlags.enabled) {
        r.setHidden(this.isHidden());
        return r;
      }
    }
    r = new SimpleEdgeData(this.getTask(), this.getStyle(), i, this.getRightItems(), s, this.getLeftItems());
    r.setHidden(this.isHidden());
    return r;
  }
}
