package M.m;

/** The cell that holds one element of a {@link y}. */
public class O {
	final Object e;

	O(Object e) {
		this.e = e;
	}
}
