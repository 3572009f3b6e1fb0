package app.reflect;

import M.reflect.Graph;

/**
 * A node of an editable graph ({@code app.core.GraphController}).
 */
public class Node extends M.reflect.Node {

	public Node(Graph graph) {
		super(graph);
	}
}
