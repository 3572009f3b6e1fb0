package M.m;

import java.util.ArrayList;

/** A list whose elements keep their cells until removed. */
public class y {
	private final ArrayList<O> cells = new ArrayList<>();

	/** Appends e and returns its cell. */
	public O i(Object e) {
		O c = new O(e);
		cells.add(c);
		return c;
	}

	public void add(Object e) {
		i(e);
	}

	/** Removes the cell and returns its element. */
	public Object m_6(O c) {
		cells.remove(c);
		return c.e;
	}

	public n M_8() {
		ArrayList<Object> es = new ArrayList<>();
		for (O c : cells)
			es.add(c.e);
		return new Cursor(es);
	}
}
