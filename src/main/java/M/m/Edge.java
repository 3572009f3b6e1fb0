package M.m;

/** A directed edge (dart). */
public class Edge {
	private final Node s, t;

	/** Makes the edge source -> target, the last outgoing edge of source. */
	public Edge(Node source, Node target) {
		s = source;
		t = target;
		s.out.add(this);
	}

	/** Takes the edge off its source's outgoing edges. */
	public void remove() {
		s.out.remove(this);
	}

	public Node source() {
		return s;
	}

	public Node target() {
		return t;
	}
}
