package M.v.i;

/** The layout that owns the listeners; it calls onEdgeSplit whenever it splits an edge. */
public interface EdgeSplitter {
	/** The layout graph, an M.v.LayoutGraph. */
	Object getGraph();

	void addListener(EdgeSplitListener listener);

	void removeListener(EdgeSplitListener listener);

	/** True if the edge's labels get no label nodes. */
	boolean skipsLabels(M.m.Edge edge);

	/** Registers a new label node. */
	void registerLabelNode(M.m.Node node);
}
