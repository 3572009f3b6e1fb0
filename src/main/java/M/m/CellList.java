package M.m;

import java.util.ArrayList;

/** A list whose elements keep their cells until removed. */
public class CellList {
	private final ArrayList<ListCell> cells = new ArrayList<>();

	/** Appends e and returns its cell. */
	public ListCell append(Object e) {
		ListCell c = new ListCell(e);
		cells.add(c);
		return c;
	}

	public void add(Object e) {
		append(e);
	}

	/** Removes the cell and returns its element. */
	public Object remove(ListCell c) {
		cells.remove(c);
		return c.e;
	}

	public ElementCursor elements() {
		ArrayList<Object> es = new ArrayList<>();
		for (ListCell c : cells)
			es.add(c.e);
		return new Cursor(es);
	}
}
