package M.m;

import java.util.Collection;

/** A cursor over a copy of a collection, taken when the cursor is made. */
public class Cursor implements ElementCursor, NodeCursor, EdgeCursor {
	private final Object[] a;
	private int k;

	public Cursor(Collection<?> c) {
		a = c.toArray();
	}

	public boolean ok() {
		return k < a.length;
	}

	public void next() {
		k++;
	}

	public Object current() {
		return a[k];
	}

	public Node node() {
		return (Node) a[k];
	}

	public Edge edge() {
		return (Edge) a[k];
	}
}
