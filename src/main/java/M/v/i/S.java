package M.v.i;

/** Listener to the edge changes of a layout. */
public interface S {
	void onEdgeSplit(M.m.S oldEdge, M.m.S[] newEdges);

	void mergeEdgeLists(M.m.S[] darts, M.m.S original);

	void onSplitEdgeChanged(M.m.S edge, s[] oldDarts, s[] newDarts);

	void onSplitEdgeAdded(M.m.S edge, s[] strokeEdge, s[] darts);
}
