package M.m;

import java.util.Collection;

/** A cursor over a copy of a collection, taken when the cursor is made. */
public class Cursor implements n, L, t {
	private final Object[] a;
	private int k;

	public Cursor(Collection<?> c) {
		a = c.toArray();
	}

	public boolean M_4() {
		return k < a.length;
	}

	public void A() {
		k++;
	}

	public Object M_5() {
		return a[k];
	}

	public v M_7() {
		return (v) a[k];
	}

	public S M_8() {
		return (S) a[k];
	}
}
