package app.core.hierarchy;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import M.q.hierarchy.NodeHierarchy;
import M.reflect.Edge;
import app.core.CompositeCell;
import app.core.GraphCell;
import app.core.GraphController;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;

/**
 * The group hierarchy of a flat graph: parent links and the set of group nodes.
 */
public class HierarchyModel implements NodeHierarchy {

	/** Space between a group's frame and its children's bounding box. */
	private static final int INSET = 5;

	private final GraphController graph;
	private final Map<Node, Node> parents = new HashMap<>();
	private final Set<Node> groups = new HashSet<>();
	/** The group nodes of kind folder; the other group nodes are of kind group. */
	private final Set<Node> folders = new HashSet<>();

	public HierarchyModel(GraphController graph) {
		this.graph = graph;
	}

	/**
	 * Creates a top-level group node in g, with a group cell.
	 */
	public Node createGroupNode(GraphController g) {
		Node n = g.createNode();
		g.setCell(n, new CompositeCell(new GraphCell(), new GraphCell()));
		groups.add(n);
		return n;
	}

	/**
	 * Creates a group node below parent (null for the top level).
	 */
	public Node createChildGroupNode(Node parent) {
		Node n = createGroupNode(graph);
		if (null != parent) {
			parents.put(n, parent);
		}
		return n;
	}

	/**
	 * Returns the nearest common ancestor of the nodes, or null.
	 */
	public Node findParent(NodeCollection items) {
		if (items.isEmpty()) {
			return null;
		}
		Node p = getParentNode(items.get(0));
		for (Node n : items) {
			while (null != p && !isAncestor(p, n)) {
				p = getParentNode(p);
			}
		}
		return p;
	}

	private boolean isAncestor(Node a, Node n) {
		for (Node p = getParentNode(n); null != p; p = getParentNode(p)) {
			if (p == a) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Makes the nodes children of the group.
	 */
	public void moveToGroup(NodeCollection items, Node group) {
		for (Node n : items) {
			parents.put(n, group);
		}
	}

	/**
	 * Fits the group's frame around its children when its bounds policy is enabled.
	 */
	public void updateGroup(Node group) {
		BoundsPolicy p = graph.getCell(group).getBoundsPolicy();
		if (null == p || !p.isEnabled() || getChildren(group).isEmpty()) {
			return;
		}
		Rectangle r = getInnerGraph(group).getBoundingBox();
		graph.setLocation(group, r.x - INSET, r.y - INSET);
		graph.setSize(group, r.width + 2 * INSET, r.height + 2 * INSET);
	}

	/**
	 * Returns a view of the group's current children as a graph sharing this graph's cells.
	 */
	public GraphController getInnerGraph(Node group) {
		return new InnerGraph(getChildren(group));
	}

	public Node getParentNode(Node n) {
		return parents.get(n);
	}

	public boolean isGroupNode(Node n) {
		return groups.contains(n);
	}

	/**
	 * The children take the group's parent; the node stays, no longer a group.
	 */
	public void dissolveGroup(Node group) {
		Node parent = getParentNode(group);
		for (Node n : getChildren(group)) {
			setParent(n, parent);
		}
		groups.remove(group);
	}

	/**
	 * Drops the entries of a removed node; its children become top-level.
	 */
	public void remove(Node n) {
		parents.remove(n);
		groups.remove(n);
		folders.remove(n);
		parents.values().removeIf(n::equals);
	}

	// NodeHierarchy: edges are never redirected in this model, so an edge's real ends are its ends

	public M.reflect.Node getParent(M.reflect.Node n) {
		return parents.get(n);
	}

	public void setParent(M.reflect.Node child, M.reflect.Node parent) {
		if (null == parent) {
			parents.remove(child);
		} else {
			parents.put((Node) child, (Node) parent);
		}
	}

	public boolean isFolder(M.reflect.Node n) {
		return groups.contains(n) && folders.contains(n);
	}

	public boolean isGroup(M.reflect.Node n) {
		return groups.contains(n) && !folders.contains(n);
	}

	public void convertFolder(M.reflect.Node n) {
		groups.add((Node) n);
		folders.add((Node) n);
	}

	public void convertGroup(M.reflect.Node n) {
		groups.add((Node) n);
		folders.remove(n);
	}

	public boolean isInterEdge(Edge e) {
		return getParent(e.getSource()) != getParent(e.getTarget());
	}

	public M.reflect.Node getRealSource(Edge e) {
		return e.getSource();
	}

	public M.reflect.Node getRealTarget(Edge e) {
		return e.getTarget();
	}

	private List<Node> getChildren(Node group) {
		List<Node> l = new ArrayList<>();
		for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
			if (parents.get(c.node()) == group) {
				l.add(c.node());
			}
		}
		return l;
	}

	/** The children of a group, seen as a graph. */
	private class InnerGraph extends GraphController {

		private final List<Node> children;

		InnerGraph(List<Node> children) {
			this.children = children;
		}

		public NodeCursor nodes() {
			return new NodeCursor(children);
		}

		public GraphCell getCell(M.reflect.Node n) {
			return graph.getCell(n);
		}

		public HierarchyModel getHierarchyModel() {
			return HierarchyModel.this;
		}
	}
}
