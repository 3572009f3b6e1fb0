package M.m;

/** The cell that holds one element of a {@link y}. */
public class ListCell {
	final Object e;

	ListCell(Object e) {
		this.e = e;
	}
}
