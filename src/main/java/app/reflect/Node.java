package app.reflect;

import java.util.Collections;

import M.reflect.Graph;
import app.core.GraphController;

/**
 * A node of an editable graph ({@code app.core.GraphController}).
 */
public class Node extends M.reflect.Node {

	public Node(Graph graph) {
		super(graph);
	}

	/**
	 * Returns the position of this node in its graph's node list, or -1.
	 */
	public int index() {
		int i = 0;
		for (NodeCursor c = ((GraphController) getGraph()).nodes(); c.isValid(); c.next(), i++) {
			if (c.node() == this) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns a cursor over this node's ranges; a node of this model holds none.
	 */
	public RangeCursor cursor() {
		return new RangeCursor(Collections.<Range>emptyList());
	}
}
