package app.reflect;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeCollection extends ArrayList<Node> {

	public NodeCollection() {
	}

	/**
	 * Creates a list holding the remaining nodes of the cursor.
	 */
	public NodeCollection(NodeCursor c) {
		for (; c.isValid(); c.next()) {
			add(c.node());
		}
	}

	/**
	 * Returns a cursor over the nodes of this list.
	 */
	public NodeCursor cursor() {
		return new NodeCursor(this);
	}
}
