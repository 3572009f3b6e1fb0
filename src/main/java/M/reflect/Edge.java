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

	/**
	 * Connects this edge to new ends.
	 */
	public void reconnect(Node source, Node target) {
		this.source = source;
		this.target = target;
	}

	/** Alias of {@link #getSource()}. */
	public Node source() {
		return source;
	}

	/** Alias of {@link #getTarget()}. */
	public Node target() {
		return target;
	}
}
