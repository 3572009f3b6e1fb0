package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cursor over a snapshot of nodes; changes to the source after creation do not affect it.
 */
public class NodeCursor {

	private final List<Node> items;
	private int index;

	public NodeCursor(Collection<? extends Node> items) {
		this.items = new ArrayList<>(items);
	}

	/**
	 * Returns true while the cursor points at a node.
	 */
	public boolean isValid() {
		return index < items.size();
	}

	public void next() {
		index++;
	}

	/**
	 * Returns the current node.
	 */
	public Node node() {
		return items.get(index);
	}
}
