package M.q.hierarchy;

import M.reflect.Edge;
import M.reflect.Node;

/**
 * The nesting of a graph's nodes: parents, and group or folder nodes.
 */
public interface NodeHierarchy {

	/** Returns the parent, or null at the top level. */
	Node getParent(Node n);

	void setParent(Node child, Node parent);

	boolean isFolder(Node n);

	boolean isGroup(Node n);

	/** Makes n a folder node. */
	void convertFolder(Node n);

	/** Makes n a group node. */
	void convertGroup(Node n);

	/** Returns true when the ends of e have different parents. */
	boolean isInterEdge(Edge e);

	Node getRealSource(Edge e);

	Node getRealTarget(Edge e);
}
