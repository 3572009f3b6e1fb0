package app.reflect;

import java.util.ArrayList;
import java.util.Collection;

import M.reflect.ItemCursor;

/**
 * A cursor over a snapshot of nodes; changes to the source after creation do not affect it.
 */
public class NodeCursor extends ItemCursor {

	public NodeCursor(Collection<? extends Node> items) {
		super(new ArrayList<>(items));
	}

	/**
	 * Returns true while the cursor points at a node.
	 */
	public boolean isValid() {
		return ok();
	}

	/**
	 * Returns the current node.
	 */
	public Node node() {
		return (Node) current();
	}
}
