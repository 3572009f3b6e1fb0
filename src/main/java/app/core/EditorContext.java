package app.core;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A view of a graph: shows the world point {@link #getPosition()} at its centre, scaled by the zoom.
 */
public class EditorContext extends JComponent implements ViewComponent, app.anim.AnimationHandler {

	GraphController graph;
	private double zoom = 1;
	private double centerX;
	private double centerY;
	private final RenderingHints hints = new RenderingHints(null);

	public EditorContext() {
	}

	public GraphController getGraph() {
		return graph;
	}

	/**
	 * Unbinds this view from its graph and binds it to g.
	 */
	public void setGraph(GraphController g) {
		if (null != graph) {
			graph.removeView(this);
		}
		graph = g;
		if (null != g) {
			g.views.add(this);
		}
		repaint();
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom(double zoom) {
		this.zoom = zoom;
		repaint();
	}

	/**
	 * Sets the world point shown at the view's centre.
	 */
	public void setCenter(double x, double y) {
		centerX = x;
		centerY = y;
		repaint();
	}

	/**
	 * Returns the world point shown at the view's centre.
	 */
	public Point2D getPosition() {
		return new Point2D.Double(centerX, centerY);
	}

	// layout support

	private boolean inputSuppressed;

	public boolean isInputSuppressed() {
		return inputSuppressed;
	}

	/** While set, mouse and key events are dropped. */
	public void setInputSuppressed(boolean b) {
		inputSuppressed = b;
	}

	@Override
	protected void processEvent(java.awt.AWTEvent e) {
		if (!(inputSuppressed && e instanceof java.awt.event.InputEvent)) {
			super.processEvent(e);
		}
	}

	public java.awt.Cursor getViewCursor() {
		return getCursor();
	}

	public void setViewCursor(java.awt.Cursor c) {
		setCursor(c);
	}

	public boolean isScaled() {
		return zoom != 1;
	}

	public double getScale() {
		return zoom;
	}

	/**
	 * Paints the view at once on each frame of a playing animation, as the frames play on the
	 * thread that would run a queued paint.
	 */
	public void setProgress(double t) {
		paintImmediately(0, 0, getWidth(), getHeight());
	}

	public void stopAnimation() {
		repaint();
	}

	// painting

	private Overlay overlay;
	private boolean selectionVisible = true;

	public Overlay getOverlay() {
		return overlay;
	}

	public void setOverlay(Overlay overlay) {
		this.overlay = overlay;
		repaint();
	}

	/** Whether selected nodes are painted with a highlight frame. */
	public void setSelectionVisible(boolean visible) {
		selectionVisible = visible;
		repaint();
	}

	protected void paintComponent(java.awt.Graphics g) {
		paintTo((java.awt.Graphics2D) g);
	}

	/**
	 * Paints the overlay in view pixels, then under the zoom and centre of this view the group nodes
	 * (each before its members), the edge cells and the other node cells, with the selection when it
	 * is visible, and then the view items.
	 */
	public void paintTo(java.awt.Graphics2D g) {
		java.awt.Graphics2D g2 = (java.awt.Graphics2D) g.create();
		g2.addRenderingHints(getRenderingHints());
		if (null != overlay) {
			overlay.paint(g2);
		}
		if (null != graph) {
			g2.translate(getWidth() / 2.0, getHeight() / 2.0);
			g2.scale(zoom, zoom);
			g2.translate(-centerX, -centerY);
			List<app.reflect.Node> order = new app.reflect.NodeCollection(graph.nodes());
			order.sort(java.util.Comparator.comparingInt(this::depth));
			for (app.reflect.Node n : order) {
				if (graph.getHierarchyModel().isGroupNode(n)) {
					paintNode(g2, n);
				}
			}
			for (app.reflect.LinkCursor c = graph.links(); c.ok(); c.next()) {
				graph.getLinkCell(c.link()).paint(g2);
			}
			for (app.reflect.Node n : order) {
				if (!graph.getHierarchyModel().isGroupNode(n)) {
					paintNode(g2, n);
				}
			}
			for (MagnifiedItem item : new ArrayList<>(items)) {
				item.paint(g2);
			}
		}
		g2.dispose();
	}

	/** Paints the node's cell and, when the selection is visible and the node is selected, its highlight. */
	private void paintNode(java.awt.Graphics2D g2, app.reflect.Node n) {
		GraphCell cell = graph.getCell(n);
		cell.paint(g2);
		if (selectionVisible && graph.isSelected(n)) {
			java.awt.Graphics2D h = (java.awt.Graphics2D) g2.create();
			h.setColor(SELECTION_COLOR);
			h.setStroke(new java.awt.BasicStroke(3));
			h.draw(cell.frame);
			h.dispose();
		}
	}

	/** Returns the number of groups around n; groups are painted before the nodes they hold. */
	private int depth(app.reflect.Node n) {
		int d = 0;
		for (app.reflect.Node p = graph.getHierarchyModel().getParentNode(n); null != p; p = graph.getHierarchyModel().getParentNode(p)) {
			d++;
		}
		return d;
	}

	/** The colour of the highlight frame of selected nodes. */
	public static final java.awt.Color SELECTION_COLOR = java.awt.Color.ORANGE;

	/**
	 * Returns the live rendering hints used when this view paints.
	 */
	public RenderingHints getRenderingHints() {
		return hints;
	}

	// label editing, modes and the world visible rectangle

	final List<EditorMode> modes = new ArrayList<>();

	public void refresh() {
		repaint();
	}

	/**
	 * Returns the world rectangle of the component area, in the coordinates of Editor.getBox().
	 */
	public Rectangle getVisibleRect() {
		return new Rectangle2D.Double(centerX - getWidth() / 2.0 / zoom, centerY - getHeight() / 2.0 / zoom,
				getWidth() / zoom, getHeight() / zoom).getBounds();
	}

	/**
	 * Opens a text field (or a text area when not single-line) over the view at the world point
	 * (x, y), holding the target's text. Enter (text field only) or focus loss commits: the
	 * listener gets PropertyChangeEvent(target, "text", old, new), then the field is removed. The
	 * last argument has no stated meaning and is ignored.
	 */
	public void editLabel(Editor target, double x, double y, PropertyChangeListener l, boolean singleLine, boolean b) {
		JTextComponent f = singleLine ? new JTextField(target.getText()) : new JTextArea(target.getText());
		Runnable commit = () -> {
			if (f.getParent() == this) {
				l.propertyChange(new PropertyChangeEvent(target, "text", target.getText(), f.getText()));
				remove(f);
				repaint();
			}
		};
		if (singleLine) {
			((JTextField) f).addActionListener(ev -> commit.run());
		}
		f.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent ev) {
				commit.run();
			}
		});
		f.setSize(f.getPreferredSize());
		f.setLocation((int) ((x - centerX) * zoom + getWidth() / 2.0), (int) ((y - centerY) * zoom + getHeight() / 2.0));
		add(f);
		f.requestFocusInWindow();
	}

	public void addMode(EditorMode m) {
		modes.add(m);
	}

	/**
	 * Uninstalls the mode; null and modes never added are ignored.
	 */
	public void removeMode(EditorMode m) {
		modes.remove(m);
	}

	// view items and model coordinates

	private final List<MagnifiedItem> items = new ArrayList<>();

	/**
	 * Adds an item drawn over the graph.
	 */
	public void addItem(MagnifiedItem item) {
		items.add(item);
		repaint();
	}

	/**
	 * Removes the item; does nothing when it is absent.
	 */
	public void removeItem(MagnifiedItem item) {
		if (items.remove(item)) {
			repaint();
		}
	}

	public Collection<MagnifiedItem> getItems() {
		return items;
	}

	/**
	 * Converts a view pixel x to a world x.
	 */
	public double toModelX(int viewX) {
		return centerX + (viewX - getWidth() / 2.0) / zoom;
	}

	public double toModelY(int viewY) {
		return centerY + (viewY - getHeight() / 2.0) / zoom;
	}

	/**
	 * Returns the live selection set of the graph.
	 */
	public Collection<Object> getSelection() {
		return graph.selection;
	}
}
