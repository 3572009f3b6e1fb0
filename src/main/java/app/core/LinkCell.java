package app.core;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import M.reflect.Edge;

/**
 * The cell of an edge.
 */
public class LinkCell {

	/** The edge of this cell, set by the graph that creates it. */
	Edge edge;
	final List<LinkLabel> labels = new ArrayList<>();

	public int labelCount() {
		return labels.size();
	}

	/**
	 * Returns the first label, or null when there is none.
	 */
	public LinkLabel getLabel() {
		return labels.isEmpty() ? null : labels.get(0);
	}

	/**
	 * Adds the label to this cell, which becomes the label's owner.
	 */
	public void addLabel(LinkLabel l) {
		l.owner = this;
		labels.add(l);
	}

	/**
	 * Returns the middle between the centres of the end cells.
	 */
	Point2D getMiddle() {
		GraphController g = (GraphController) edge.getSource().getGraph();
		Rectangle2D.Double s = g.getCell(edge.getSource()).frame;
		Rectangle2D.Double t = g.getCell(edge.getTarget()).frame;
		return new Point2D.Double((s.getCenterX() + t.getCenterX()) / 2, (s.getCenterY() + t.getCenterY()) / 2);
	}
}
