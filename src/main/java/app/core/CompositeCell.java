package app.core;

import app.core.hierarchy.BoundsPolicy;
import app.reflect.Node;

/**
 * The cell of a group node. It has two views, 0 (the open group) and 1 (the folder), and shows
 * the active one at its own frame.
 */
public class CompositeCell extends GraphCell {

	private final GraphCell[] views;
	GraphCell active;
	private final BoundsPolicy policy = new BoundsPolicy();

	public CompositeCell(GraphCell view0, GraphCell view1) {
		views = new GraphCell[] {view0, view1};
		active = view0;
	}

	public GraphCell getView(int index) {
		return views[index];
	}

	public void setActiveView(GraphCell view) {
		active = view;
	}

	/** Same as {@link #getView(int)}. */
	public GraphCell getCellAt(int index) {
		return getView(index);
	}

	/** Same as {@link #setActiveView(GraphCell)}. */
	public void setCurrentCell(GraphCell view) {
		setActiveView(view);
	}

	/**
	 * Returns true while the folder view (view 1) is active.
	 */
	public boolean isShowFolder() {
		return active == views[1];
	}

	/**
	 * Activates the folder view (view 1) or the group view (view 0).
	 */
	public void setShowFolder(boolean showFolder) {
		setActiveView(views[showFolder ? 1 : 0]);
	}

	/**
	 * Binds this cell and both views to the node.
	 */
	public void setOwner(Node owner) {
		super.setOwner(owner);
		for (GraphCell v : views) {
			v.setOwner(owner);
		}
	}

	public BoundsPolicy getBoundsPolicy() {
		return policy;
	}

	/** Paints the active view at this cell's frame. */
	public void paint(java.awt.Graphics2D g) {
		if (isVisible()) {
			active.frame.setRect(frame);
			active.paint(g);
		}
	}
}
