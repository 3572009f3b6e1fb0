package M.copy;

import java.util.Map;

import M.reflect.Edge;
import M.reflect.Graph;
import M.reflect.Node;

/**
 * Creates the copies of graphs, nodes and edges when a graph is copied.
 */
public interface GraphCopyFactory {

	/** Creates the copy of v in g. */
	Node mapNode(Graph g, Node v);

	/** Creates the copy of e in g, between s and t. */
	Edge mapEdge(Graph g, Node s, Node t, Edge e);

	Graph newGraph();

	/** Copies the graph-level content of g into s. */
	void copyInto(Graph g, Graph s);

	/**
	 * Called after copying; the maps run from elements of g to their copies in s.
	 */
	void mergeInto(Graph g, Graph s, Map nodeMap, Map edgeMap);
}
