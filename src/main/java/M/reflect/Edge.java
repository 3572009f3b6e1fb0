package M.reflect;

/**
 * A directed edge between two nodes.
 */
public class Edge {

	private Node source;
	private Node target;

	public Edge(Node source, Node target) {
		this.source = source;
		this.target = target;
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}

	/** Alias of {@link #getSource()}. [P4] */
	public Node source() {
		return source;
	}

	/** Alias of {@link #getTarget()}. [P4] */
	public Node target() {
		return target;
	}
}
