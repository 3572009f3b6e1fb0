package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import M.reflect.Edge;

/**
 * A cursor over a snapshot of edges.
 */
public class LinkCursor {

	private final List<Edge> items;
	private int index;

	public LinkCursor(Collection<? extends Edge> items) {
		this.items = new ArrayList<>(items);
	}

	/**
	 * Returns true while the cursor points at an edge.
	 */
	public boolean ok() {
		return index < items.size();
	}

	public void next() {
		index++;
	}

	/**
	 * Returns the current edge.
	 */
	public Edge link() {
		return items.get(index);
	}
}
