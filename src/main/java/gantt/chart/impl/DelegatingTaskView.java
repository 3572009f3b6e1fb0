/*
 * Presents an edge as derived edge data whose style and collapsed state are read from a delegate
 * EdgeData and whose hidden state is read from and written to that delegate. Every port, item
 * collection, parent, payload and extra reads as null, and the kind reads as 0. Collapsing cannot
 * be changed through this view, but hiding can. splitTask copies the view into a new
 * SimpleEdgeData.
 */
package gantt.chart.impl;

import gantt.chart.Port;
import gantt.graph.Edge;
import gantt.graph.Node;

import java.util.Collection;

class DelegatingTaskView implements DerivedEdgeData {
  final Edge task;
  final EdgeData delegate;

  DelegatingTaskView(Edge t, EdgeData p) {
    this.task = t;
    this.delegate = p;
  }

    public EdgeStyle getStyle() {
      return this.delegate.getStyle();
    }

    public Edge getTask() {
      return this.task;
    }

    public Node getParent() {
      return null;
    }

    public Object getExtra() {
      return null;
    }

    public Port getRightEdge() {
      return null;
    }

    public Port getLeftEdge() {
      return null;
    }

    public Collection getRightItems() {
      return null;
    }

    public Collection getLeftItems() {
      return null;
    }

    public Object getPayload() {
      return null;
    }

    public Object getAttributes() {
      return null;
    }

    public byte getKind() {
      return 0;
    }

    public boolean isCollapsed() {
      return this.delegate.isCollapsed();
    }

    /**
     * Visibility is derived from the delegate's hidden flag, so it always agrees with isHidden.
     */
    public boolean isVisible() {
      return !this.isHidden();
    }

    public void setCollapsed(boolean x) {
      throw new UnsupportedOperationException();
    }

    public EdgeData splitTask(boolean at, Port suf) {
      SimpleEdgeData r;
      try {
        if(this.isCollapsed()) {
          // The item collections passed here are both null. at false puts suf in the first port
          // slot and at true puts it in the second.
          r = new SimpleEdgeData(this.getTask(), this.getStyle(), at ? null : suf, this.getLeftItems(), at ? suf : null, this.getRightItems());
          r.setCollapsed(true);
          // With RuntimeFlags.enabled set there is no early return, and r is rebuilt below without
          // the collapsed flag.
          if(!RuntimeFlags.enabled) {
            r.setHidden(this.isHidden());
            return r;
          }
        }
        r = new SimpleEdgeData(this.getTask(), this.getStyle(), at ? suf : null, this.getRightItems(), at ? null : suf, this.getLeftItems());
      }
      catch(UnsupportedOperationException e) {
        throw e;
      }
      r.setHidden(this.isHidden());
      return r;
    }

    public void setHidden(boolean x) {
      this.delegate.setHidden(x);
    }

    public boolean isHidden() {
      return this.delegate.isHidden();
    }
}
