package M.v.i;

/** Listener to the edge changes of a layout. */
public interface EdgeSplitListener {
	void onEdgeSplit(M.m.Edge oldEdge, M.m.Edge[] newEdges);

	void mergeEdgeLists(M.m.Edge[] darts, M.m.Edge original);

	void onSplitEdgeChanged(M.m.Edge edge, SplitEdgePart[] oldDarts, SplitEdgePart[] newDarts);

	void onSplitEdgeAdded(M.m.Edge edge, SplitEdgePart[] strokeEdge, SplitEdgePart[] darts);
}
