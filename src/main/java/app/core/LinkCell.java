package app.core;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import M.reflect.Edge;

/**
 * The cell of an edge.
 */
public class LinkCell {

	// bends and path: source centre, the bends, target centre
	/** How far from a segment a point still hits it. */
	static final double HIT_TOLERANCE = 3;
	private final BendList bends = new BendList();
	GraphController graph;
	Edge edge;

	/** Binds this cell to its edge in g. */
	void bind(GraphController g, Edge e) {
		graph = g;
		edge = e;
	}

	/** Returns the link's own bends, in path order. */
	public BendList getBends() {
		return bends;
	}

	/** Recomputes the path after a change and updates the views of the graph the link is bound to. */
	public void refresh() {
		if (graph != null) {
			graph.updateViews();
		}
	}

	/**
	 * Returns the segment hit at (x, y): segment k (1..size) ends at bend k-1, segment size+1 ends at
	 * the target; 0 means no hit.
	 */
	public int segmentIndexAt(double x, double y) {
		return nearestSegment(x, y, HIT_TOLERANCE);
	}

	/** Inserts a bend at (x, y) on the segment nearest to it, refreshes the link and returns the bend. */
	public Bend insertBend(double x, double y) {
		int k = nearestSegment(x, y, Double.MAX_VALUE);
		Bend b = new Bend(this, x, y);
		bends.add(k > 0 ? k - 1 : bends.size(), b);
		refresh();
		return b;
	}

	/** Returns the points of the path; only the bends while the link is unbound. */
	List<Point2D> path() {
		List<Point2D> p = new ArrayList<>();
		if (edge != null) {
			p.add(centre(edge.getSource()));
		}
		for (Bend b : bends) {
			p.add(new Point2D.Double(b.getX(), b.getY()));
		}
		if (edge != null) {
			p.add(centre(edge.getTarget()));
		}
		return p;
	}

	private Point2D centre(M.reflect.Node n) {
		GraphCell c = graph.getCell(n);
		return new Point2D.Double(c.frame.getCenterX(), c.frame.getCenterY());
	}

	/** Returns the segment nearest to (x, y) within max, or 0. */
	private int nearestSegment(double x, double y, double max) {
		List<Point2D> p = path();
		int best = 0;
		double min = max;
		for (int k = 1; k < p.size(); k++) {
			double d = Line2D.ptSegDist(p.get(k - 1).getX(), p.get(k - 1).getY(), p.get(k).getX(), p.get(k).getY(), x, y);
			if (d < min) {
				min = d;
				best = k;
			}
		}
		return best;
	}

	// painting

	/**
	 * Paints the path, from the source cell's centre through the bends to the target cell's centre,
	 * then the label text at {@link #getMiddle()}.
	 */
	public void paint(java.awt.Graphics2D g) {
		List<Point2D> p = path();
		if (p.isEmpty()) {
			return;
		}
		java.awt.geom.Path2D.Double line = new java.awt.geom.Path2D.Double();
		line.moveTo(p.get(0).getX(), p.get(0).getY());
		for (Point2D q : p) {
			line.lineTo(q.getX(), q.getY());
		}
		g.setColor(java.awt.Color.BLACK);
		g.draw(line);
		if (null != getLabel()) {
			Point2D m = getMiddle();
			GraphCell.drawText(g, getLabel().getText(), m.getX(), m.getY());
		}
	}

	// label

	private LinkLabel label;

	/**
	 * Sets the text of the label, creating it if absent.
	 */
	public void setLabelText(String text) {
		if (null == label) {
			label = new LinkLabel();
			label.owner = this;
		}
		label.setText(text);
	}

	public int labelCount() {
		return null == label ? 0 : 1;
	}

	/** Returns the middle of the path's middle segment, where the label sits. */
	Point2D getMiddle() {
		List<Point2D> p = path();
		Point2D a = p.get((p.size() - 1) / 2), b = p.get(p.size() / 2);
		return new Point2D.Double((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2);
	}

	/**
	 * Returns the label, or null when there is none.
	 */
	public LinkLabel getLabel() {
		return label;
	}
}
