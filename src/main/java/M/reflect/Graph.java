package M.reflect;

/**
 * A graph whose nodes and edges are {@link Node} and {@link Edge}.
 */
public interface Graph {

	/** Reconnects e to the given ends. */
	void changeEdge(Edge e, Node source, Node target);
}
