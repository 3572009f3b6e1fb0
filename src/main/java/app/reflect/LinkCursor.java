package app.reflect;

import java.util.ArrayList;
import java.util.Collection;

import M.reflect.Edge;
import M.reflect.ItemCursor;

/**
 * A cursor over a snapshot of edges.
 */
public class LinkCursor extends ItemCursor {

	public LinkCursor(Collection<? extends Edge> items) {
		super(new ArrayList<>(items));
	}

	/**
	 * Returns the current edge.
	 */
	public Edge link() {
		return (Edge) current();
	}
}
