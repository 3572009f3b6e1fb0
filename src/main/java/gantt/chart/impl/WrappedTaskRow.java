/*
 * Acts as proxy node data in front of an owner NodeData. Most reads are forwarded to the owner,
 * while mode, section and priority are fixed at PROXY, DEFAULT and 4, and detail reads null. Row,
 * level and info writes and getTaskRow cast the owner to MutableNodeData, so they need an owner of
 * that type. The group task and swimlane cannot be set. Corner points are computed from a
 * NodeLayout on demand and cached per index.
 */
package gantt.chart.impl;

import gantt.chart.NodeLayout;
import gantt.chart.Placement;
import gantt.geom.Offset;
import gantt.graph.Edge;
import gantt.graph.EdgeCursor;
import gantt.graph.Node;

final class WrappedTaskRow implements MutableNodeData {
  final NodeData owner;
  Offset[] points;

  WrappedTaskRow(Node t, NodeData g) {
    this.owner = g;
  }

  public RowMode getMode() {
    return RowMode.PROXY;
  }

  public Swimlane getSwimlane() {
    return this.owner.getSwimlane();
  }

  public NodeDetail getDetail() {
    return null;
  }

  public Node getGroupTask() {
    return this.owner.getGroupTask();
  }

  public void setGroupTask(Node x) {
    throw new UnsupportedOperationException("group cannot be set");
  }

  public int getOrdinal() {
    return this.owner.getOrdinal();
  }

  public NodeData getOwner() {
    return this.owner;
  }

  public EdgeCursor getTaskRow(Edge t) {
    return ( (MutableNodeData)this.owner).getTaskRow(t);
  }

  public void setRow(EdgeCursor x) {
    ( (MutableNodeData)this.owner).setRow(x);
  }

  public Placement getSection() {
    return Placement.DEFAULT;
  }

  /**
   * rel must be 0 to 3. Each slot is filled from ha's width and height only the first time it is
   * requested, so later calls return the cached Offset even with a different ha or a changed size.
   */
  public Offset getPoint(int rel, NodeLayout ha) {
    boolean g = RuntimeFlags.enabled;
    try {
      if(this.points == null) {
        this.points = new Offset[4];
      }
    }
    catch(UnsupportedOperationException e) {
      throw e;
    }
    try {
      if(this.points[rel] == null) {
        switch(rel) {
        case 0:
          this.points[rel] = new Offset(0.0,
                                       ha.getWidth(), 0.0);
          // With RuntimeFlags.enabled set the cases fall through, so each later case also writes
          // points[rel] and the case 3 value is the one kept.
          if(!g) {
            break;
          }
        case 1:
          this.points[rel] = new Offset(0.0, ha.getHeight(), ha.getWidth());
          if(!g) {
            break;
          }
        case 2:
          this.points[rel] = new Offset(0.0, ha.getWidth(),
                                       ha.getHeight());
          if(!g) {
            break;
          }
        case 3:
          this.points[rel] = new Offset(0.0,
                                       ha.getHeight(),
                                       0.0);
        }
      }
    }
    catch(UnsupportedOperationException e) {
      throw e;
    }
    return this.points[rel];
  }

  public Offset getCachedPoint(int order) {
    try {
      // Returns null before any getPoint call, and a slot stays null until getPoint has been
      // called with that index.
      if(this.points == null) {
        return null;
      }
    }
    catch(UnsupportedOperationException e) {
      throw e;
    }
    return this.points[order];
  }

  public Edge getTask() {
    return this.owner.getTask();
  }

  public Node getParentTask() {
    return this.owner.getParentTask();
  }

  public Node getRootTask() {
    return this.owner.getRootTask();
  }

  public Object getPayload() {
    return this.owner.getPayload();
  }

  public EdgeCursor getRowInfo() {
    return owner.getRowInfo();
  }

  public LayerList getLayoutInfoRows() {
    return owner.getLayoutInfoRows();
  }

  public int getCount() {
    return owner.getCount();
  }

  public void setLevel(int order) {
    ( (MutableNodeData)owner).setLevel(order);
  }

  public byte getPriority() {
    return 4;
  }

  public int getLevel() {
    return owner.getLevel();
  }

  public void setInfo(LayerEntry v) {
    ((MutableNodeData)this.owner).setInfo(v);
  }

  public void setSwimlaneView(Swimlane x) {
    throw new UnsupportedOperationException("swimlane cannot be set");
  }
}
