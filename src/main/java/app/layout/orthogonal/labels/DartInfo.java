package app.layout.orthogonal.labels;

import M.m.Edge;
import M.m.Node;

/** What the layout knows about its darts; supplied through EdgeLabelPlacer.setNodeInfo. */
public interface DartInfo {
	/** Splits edge by labelCount new nodes and reports it to the owner's listeners, source first. */
	void splitEdge(Edge edge, int labelCount);

	Orientation getOrientation(Edge edge);

	/** True if the dart runs against its original edge. */
	boolean isReversed(Edge edge);

	/** The dart's direction: ">" +x, "<" -x, "_" +y, "^" -y. */
	String getDirection(Edge edge);

	/** For a reversed dart, the forward dart leaving the same node. */
	Edge getForwardDart(Edge edge);

	/** Called on each label node once its label is placed. */
	void labelPlaced(Node node);
}
