package M.m;

import java.util.ArrayList;

/** A node; it knows its outgoing edges in the order they were made. */
public class Node {
	final ArrayList<Edge> out = new ArrayList<>();

	/** The first outgoing edge. */
	public Edge firstOutEdge() {
		return out.get(0);
	}

	/** The last outgoing edge. */
	public Edge lastOutEdge() {
		return out.get(out.size() - 1);
	}
}
