package M.reflect;

/**
 * A node; it knows the graph it belongs to.
 */
public class Node {

	private final Graph graph;

	public Node(Graph graph) {
		this.graph = graph;
	}

	/**
	 * Returns the graph this node belongs to.
	 */
	public Graph getGraph() {
		return graph;
	}
}
