package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import M.reflect.Edge;
import app.reflect.LinkCursor;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.EdgeCollection;

/**
 * Does the work of a GraphActionDelegate through the action's protected hooks, once each, so a
 * subclass that overrides a hook changes the result. The default hooks delete the selection: the
 * selected nodes, the selected edges and the edges touching the selected nodes. In order: collect
 * the items and relations, record each relation's source in fromMap and target in toMap, remove
 * relations then items, re-create the nodes and edges listed by collectNodes/collectEdges (none by
 * default) with edges wired through the maps, select what was re-created, and clear the selection
 * of what was removed.
 */
class ActionHelper {
   private final GraphActionDelegate action;
   /** The graph of the running perform call. */
   private GraphController graph;

   ActionHelper(GraphActionDelegate action) {
      this.action = action;
   }

   void perform(GraphController g) {
      graph = g;
      Map fromMap = new HashMap();
      Map toMap = new HashMap();
      NodeCollection items = action.collectItems(g);
      EdgeCollection relations = action.collectRelations(g);
      action.applyChanges(g, items, relations, fromMap, toMap);
      action.removeItems(g, items, relations, fromMap, toMap);
      List nodes = action.collectNodes(g);
      List edges = action.collectEdges(g);
      action.removeEntries(g, nodes, edges, fromMap, toMap);
      action.addItems(g, nodes, edges, fromMap, toMap);
      action.applyEntries(g, nodes, edges, fromMap, toMap);
      action.applySelection(g, items, relations, fromMap, toMap);
   }

   NodeCollection collectItems(GraphController g) {
      return new NodeCollection(g.selectedNodes());
   }

   EdgeCollection collectRelations(GraphController g) {
      EdgeCollection r = new EdgeCollection();
      for (LinkCursor c = g.links(); c.ok(); c.next()) {
         Edge e = c.link();
         if (g.isSelected(e) || g.isSelected(e.getSource()) || g.isSelected(e.getTarget())) {
            r.add(e);
         }
      }
      return r;
   }

   void applyChanges(GraphController g, NodeCollection items, EdgeCollection relations, Map fromMap, Map toMap) {
      for (Edge e : relations) {
         fromMap.put(e, e.getSource());
         toMap.put(e, e.getTarget());
      }
   }

   void removeItems(GraphController g, NodeCollection items, EdgeCollection relations) {
      for (Edge e : relations) {
         g.removeEdge(e);
      }
      for (Node n : items) {
         g.removeNode(n);
      }
   }

   List collectNodes(GraphController g) {
      return new ArrayList();
   }

   List collectEdges(GraphController g) {
      return new ArrayList();
   }

   /** Drops the listed nodes and edges that are still in the graph, so they are not doubled. */
   void removeEntries(List items, List relations) {
      items.removeIf(n -> graph.getCell((M.reflect.Node) n) != null);
      relations.removeIf(e -> graph.getLinkCell((Edge) e) != null);
   }

   /** Re-creates the listed elements and puts each new element in place of the old one. */
   void addItems(GraphController g, List nodes, List edges, Map fromMap, Map toMap) {
      Map made = new HashMap();
      for (ListIterator it = nodes.listIterator(); it.hasNext();) {
         Node n = g.createNode();
         made.put(it.next(), n);
         it.set(n);
      }
      for (ListIterator it = edges.listIterator(); it.hasNext();) {
         Object e = it.next();
         Object s = fromMap.get(e);
         Object t = toMap.get(e);
         it.set(g.createEdge((M.reflect.Node) made.getOrDefault(s, s), (M.reflect.Node) made.getOrDefault(t, t)));
      }
   }

   void applyEntries(GraphController g, List items, List relations) {
      for (Object o : items) {
         g.setSelected(o, true);
      }
      for (Object o : relations) {
         g.setSelected(o, true);
      }
   }

   void applySelection(GraphController g, NodeCollection items, EdgeCollection relations, Map fromMap, Map toMap) {
      for (Node n : items) {
         g.setSelected(n, false);
      }
      for (Edge e : relations) {
         g.setSelected(e, false);
      }
   }
}
