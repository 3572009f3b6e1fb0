package app.layout.orthogonal.labels;

import M.m.S;
import M.m.v;

/** What the layout knows about its darts; supplied through EdgeLabelPlacer.setNodeInfo. */
public interface i {
	/** Splits edge by labelCount new nodes and reports it to the owner's listeners, source first. */
	void M_20(S edge, int labelCount);

	O M_16(S edge);

	/** True if the dart runs against its original edge. */
	boolean m_4(S edge);

	/** The dart's direction: ">" +x, "<" -x, "_" +y, "^" -y. */
	String M_13(S edge);

	/** For a reversed dart, the forward dart leaving the same node. */
	S M(S edge);

	/** Called on each label node once its label is placed. */
	void i(v node);
}
