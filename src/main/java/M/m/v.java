package M.m;

import java.util.ArrayList;

/** A node; it knows its outgoing edges in the order they were made. */
public class v {
	final ArrayList<S> out = new ArrayList<>();

	/** The first outgoing edge. */
	public S i_3() {
		return out.get(0);
	}

	/** The last outgoing edge. */
	public S A_3() {
		return out.get(out.size() - 1);
	}

	/** The first outgoing edge. */
	public S M_6() {
		return out.get(0);
	}
}
