package app.core;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.core.hierarchy.BoundsPolicy;
import app.core.hierarchy.ToggleCell;
import app.reflect.Node;

/**
 * The cell of a node: its frame (upper-left corner and size), labels and toggle state.
 */
public class GraphCell extends Realizer implements ToggleCell {

	/** The frame in world coordinates; changed through the graph's setters. */
	final Rectangle2D.Double frame = new Rectangle2D.Double(0, 0, 30, 30);
	final List<CellLabel> labels = new ArrayList<>();
	private Node owner;
	private boolean toggled;

	public GraphCell() {
	}

	// statics and frame getters
	/** Plain static flags, left false. */
	public static boolean enabled;
	public static boolean flowFlag;

	/** Returns the colour hot spots (resize handles) are painted in. */
	public static Color getHotSpotColor() {
		return Color.BLACK;
	}

	public double getX() {
		return frame.x;
	}

	public double getY() {
		return frame.y;
	}

	public double getWidth() {
		return frame.width;
	}

	public double getHeight() {
		return frame.height;
	}

	/**
	 * Recomputes the bounds of this cell, which are its frame, and writes them into r.
	 */
	public void updateBounds(Rectangle2D.Double r) {
		r.setRect(frame);
	}

	/**
	 * Returns a copy of the bounds.
	 */
	public Rectangle2D.Double getBounds() {
		return new Rectangle2D.Double(frame.x, frame.y, frame.width, frame.height);
	}

	/**
	 * Sets the text of the first label, creating it if absent.
	 */
	public void setLabelText(String text) {
		if (labels.isEmpty()) {
			addLabel(new CellLabel());
		}
		labels.get(0).setText(text);
	}

	/**
	 * Returns the first label, or null when there is none.
	 */
	public CellLabel getLabel() {
		return labels.isEmpty() ? null : labels.get(0);
	}

	public int labelCount() {
		return labels.size();
	}

	public CellLabel getLabel(int index) {
		return labels.get(index);
	}

	/**
	 * Adds the label to this cell, which becomes the label's owner.
	 */
	public void addLabel(CellLabel l) {
		l.owner = this;
		labels.add(l);
	}

	public Node getOwner() {
		return owner;
	}

	public void setOwner(Node owner) {
		this.owner = owner;
	}

	/**
	 * Returns the node this cell belongs to.
	 */
	public Node getNode() {
		return owner;
	}

	/**
	 * Returns the graph of the owner, or null when unbound.
	 */
	public GraphController getGraph() {
		return null == owner ? null : (GraphController) owner.getGraph();
	}

	/**
	 * Returns null: a plain cell has no bounds policy.
	 */
	public BoundsPolicy getBoundsPolicy() {
		return null;
	}

	public boolean isToggled() {
		return toggled;
	}

	public void setToggled(boolean toggled) {
		this.toggled = toggled;
	}

	// painting

	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Paints the node and then its labels' text, centred in the frame; nothing while invisible.
	 */
	public void paint(java.awt.Graphics2D g) {
		if (visible) {
			paintNode(g);
			g.setColor(Color.BLACK);
			for (CellLabel l : labels) {
				drawText(g, l.getText(), frame.getCenterX(), frame.getCenterY());
			}
		}
	}

	/**
	 * Paints the node itself: a white fill and a black frame.
	 */
	protected void paintNode(java.awt.Graphics2D g) {
		g.setColor(Color.WHITE);
		g.fill(frame);
		g.setColor(Color.BLACK);
		g.draw(frame);
	}

	/** Draws text centred at (x, y); empty text draws nothing. */
	static void drawText(java.awt.Graphics2D g, String text, double x, double y) {
		if (null != text && !text.isEmpty()) {
			java.awt.FontMetrics m = g.getFontMetrics();
			g.drawString(text, (float) (x - m.stringWidth(text) / 2.0),
					(float) (y + (m.getAscent() - m.getDescent()) / 2.0));
		}
	}

	// copies, hits and bounds

	/**
	 * Copies the frame, the label texts, the toggle state and the visibility of original; the owner is not copied.
	 */
	public GraphCell(GraphCell original) {
		frame.setRect(original.frame);
		for (CellLabel l : original.labels) {
			CellLabel c = new CellLabel();
			c.setText(l.getText());
			addLabel(c);
		}
		toggled = original.toggled;
		visible = original.visible;
	}

	/**
	 * Returns a new cell copied from original; subclasses return their own kind.
	 */
	public GraphCell createCopy(GraphCell original) {
		return new GraphCell(original);
	}

	public boolean contains(double x, double y) {
		return frame.contains(x, y);
	}

	public double getCenterX() {
		return frame.getCenterX();
	}

	public double getCenterY() {
		return frame.getCenterY();
	}

	/**
	 * Hits when the frame is within tolerance of (x, y) and closer than rangeSquare, the squared
	 * distance of the best hit so far; result gets the frame's point nearest to (x, y).
	 */
	public boolean hitTest(double x, double y, double tolerance, double rangeSquare, Point2D result) {
		double px = Math.max(frame.x, Math.min(x, frame.x + frame.width));
		double py = Math.max(frame.y, Math.min(y, frame.y + frame.height));
		double d2 = (px - x) * (px - x) + (py - y) * (py - y);
		if (d2 > tolerance * tolerance || d2 >= rangeSquare) {
			return false;
		}
		result.setLocation(px, py);
		return true;
	}

	/**
	 * Grows r by the frame; a negative size of r counts as empty.
	 */
	public void unionBounds(Rectangle r) {
		r.add(frame.getBounds());
	}

	/**
	 * Draws the frame only, while visible.
	 */
	public void paintSloppy(Graphics2D g) {
		if (isVisible()) {
			g.draw(frame);
		}
	}
}
