package M.v.i;

/** The layout that owns the listeners; it calls onEdgeSplit whenever it splits an edge. */
public interface W {
	/** The layout graph, an M.v.H. */
	Object M();

	void M(S listener);

	void m(S listener);

	/** True if the edge's labels get no label nodes. */
	boolean M_12(M.m.S edge);

	/** Registers a new label node. */
	void m_5(M.m.v node);
}
