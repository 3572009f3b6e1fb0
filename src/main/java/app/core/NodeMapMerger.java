/*
 * Wraps another GraphCopyFactory, passing node and edge mapping, graph creation and copying
 * straight through, and adds nesting repair after mergeInto. Once the delegate has merged, it
 * walks the node map and places each copied node under the copy of its original parent, first
 * converting a folder or group parent copy and giving it a cell built by the owning nesting
 * handler. It then walks the edge map and moves each copied inter-edge to the copies of the
 * nearest copied ancestors of the original's real source and target. Both graphs passed to
 * mergeInto must be GraphControllers.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

import M.copy.GraphCopyFactory;
import M.q.hierarchy.HierarchyCell;
import M.q.hierarchy.NodeHierarchy;
import M.reflect.Edge;
import M.reflect.Graph;
import M.reflect.Node;

final class NodeMapMerger implements GraphCopyFactory {
  private final NestingHandler owner;

  private final GraphCopyFactory delegate;

  /**
   * Both package constructors use the copy factory of the handler's copier as the delegate.
   */
  NodeMapMerger(FolderNestingHandler nest) {
    this (nest, nest.copier.getCopyFactory());
  }

  NodeMapMerger(GroupNestingHandler nest) {
    this (nest, nest.copier.getCopyFactory());
  }

  private NodeMapMerger(NestingHandler owner, GraphCopyFactory m) {
    this.owner = owner;
    this.delegate = m;
  }

  public Node mapNode(Graph g, Node v) {
    return delegate.mapNode(g, v);
  }

  public Edge mapEdge(Graph g, Node s, Node t, Edge e) {
    return delegate.mapEdge(g, s, t, e);
  }

  public Graph newGraph() {
    return delegate.newGraph();
  }

  public void copyInto(Graph g, Graph s) {
    delegate.copyInto(g, s);
  }

  public void mergeInto(Graph g, Graph s, Map nodeMap, Map edgeMap) {
    delegate.mergeInto(g, s, nodeMap, edgeMap);

    // Keys of both maps belong to g and values to s; each graph is cast to GraphController, so any
    // other Graph throws ClassCastException.
    final NodeHierarchy ugc = ((GraphController) g).getHierarchy();
    final NodeHierarchy vgc = ((GraphController) s).getHierarchy();
    final GraphController vmp = (GraphController) s;

    // 1. step: move the copied nodes into the copies of their parents
    Iterator entriesIterator = nodeMap.entrySet().iterator();
    Map.Entry nodeMapEntry = null;
    while (entriesIterator.hasNext()) {
      nodeMapEntry = (Map.Entry) entriesIterator.next();

      // nodeMap<f,t>
      final Node f = (Node) nodeMapEntry.getKey();
      final Node t = (Node) nodeMapEntry.getValue();

      // A root node has no parent and keeps the place the delegate gave it.
      final Node uParent = ugc.getParent(f);
      if (uParent == null)
        continue;
      final Node vParent = (Node) nodeMap.get(uParent);
      if (vParent == null)
        continue; // uParent was not copied

      // The parent copy is checked on every child entry; a folder or group copy is converted, and
      // its cell is replaced only when the built cell is non-null and differs from the current
      // one.
      boolean converted = false;
      if (vgc.isFolder(vParent)) {
        vgc.convertFolder(vParent);
        converted = true;
      } else if (vgc.isGroup(vParent)) {
        vgc.convertGroup(vParent);
        converted = true;
      }

      if (converted) {
        final GraphCell gc = buildLink(uParent, vParent);
        if (gc != null && gc != vmp.getCell(vParent))
          vmp.setCell(vParent, gc);
      }

      vgc.setParent(t, vParent);
    }

    // 2. step: reconnect copied edges to the nearest copied ancestors of their end nodes
    entriesIterator = edgeMap.entrySet().iterator();
    nodeMapEntry = null;
    while (entriesIterator.hasNext()) {
      nodeMapEntry = (Map.Entry) entriesIterator.next();

      // edgeMap<f,t>
      final Edge f = (Edge) nodeMapEntry.getKey();
      final Edge t = (Edge) nodeMapEntry.getValue();

      // Edges that are not inter-edges keep the ends the delegate gave them.
      if (!ugc.isInterEdge(f))
        continue;

      boolean changed = false;

      // source side
      Node nu = t.getSource();
      // Climbs from the real source through its ancestors until one has a copy; if none does, u
      // ends at null and the source end stays. Example: source x inside folder p, with only p
      // copied as p', so x has no entry, p maps to p', and the edge copy's source becomes p'.
      Node u = ugc.getRealSource(f);
      while (u != null) {
        final Node nup = (Node) nodeMap.get(u);
        if (nup != null) {
          if (nu != nup) {
            nu = nup;
            changed = true;
          }
          break;
        }
        u = ugc.getParent(u);
      }

      // target side
      Node nv = t.getTarget();
      Node v = ugc.getRealTarget(f);
      while (v != null) {
        final Node nvp = (Node) nodeMap.get(v);
        if (nvp != null) {
          if (nv != nvp) {
            nv = nvp;
            changed = true;
          }
          break;
        }
        v = ugc.getParent(v);
      }

      // changeEdge runs once, with both ends, and only when at least one side moved.
      if (changed)
        s.changeEdge(t, nu, nv);
    }
  }

  private GraphCell buildLink(Node u, Node v) {
    // type 1 marks a FolderNestingHandler
    if (1 == owner.getType())
      return ((FolderNestingHandler) owner).createCell(u, v);
    // Any type code other than 1 is treated as a group handler.
    return ((GroupNestingHandler) owner).createCell(u, v);
  }

  /**
   * For a composite cell, makes its first sub-cell current, gives it the composite's owner and
   * unmarks it if it is a hierarchy cell; a plain hierarchy cell is only unmarked. The node's own
   * cell is returned in every case, and it may be null.
   */
  static GraphCell resolveLink(final Node nn, final Node nv) {
    final GraphCell gc = ((GraphController) nv.getGraph()).getCell(nv);
    if (gc instanceof CompositeCell) {
      final CompositeCell mn = (CompositeCell) gc;

      final GraphCell link = mn.getCellAt(0);

      link.setOwner(mn.getOwner());

      mn.setCurrentCell(link);
      if (link instanceof HierarchyCell)
        ((HierarchyCell) link).setMarked(false);
      return gc;
    }

    if (gc instanceof HierarchyCell)
      ((HierarchyCell) gc).setMarked(false);

    return gc;
  }
}
