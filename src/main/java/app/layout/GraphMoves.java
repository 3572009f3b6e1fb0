package app.layout;

import M.reflect.Node;
import app.core.GraphController;
import app.geom.Position;
import app.reflect.NodeCursor;

/**
 * Translates nodes of a graph.
 */
public final class GraphMoves {

	private GraphMoves() {
	}

	/**
	 * Moves every node of the cursor by (dx, dy).
	 */
	public static void moveNodes(GraphController g, NodeCursor nodes, double dx, double dy) {
		for (; nodes.isValid(); nodes.next()) {
			moveNode(g, nodes.node(), dx, dy);
		}
	}

	/**
	 * Moves the node by (dx, dy).
	 */
	public static void moveNode(GraphController g, Node n, double dx, double dy) {
		Position p = g.getPosition(n);
		g.setLocation(n, p.x + dx, p.y + dy);
	}
}
