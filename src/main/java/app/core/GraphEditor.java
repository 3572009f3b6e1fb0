package app.core;

import app.geometry.Point;

/**
 * Editor that takes routes dropped onto its views, optionally snapping them to the grid and moving
 * a preview along.
 */
abstract class GraphEditor {

	private static final String GRID_ALIGNED = "GraphEditor.gridAligned";
	private static final String SNAP = "GraphEditor.snap";

	boolean gridEnabled;
	boolean movable;
	boolean active;
	DragHelper helper;
	MoveController controller;
	DropHandler dropTarget;

	DragHelper getHelper() {
		return helper;
	}

	/**
	 * Whether snapping and highlighting are on.
	 */
	boolean isActive() {
		return active;
	}

	static boolean isGridAligned(EditorContext view) {
		return Boolean.TRUE.equals(view.getClientProperty(GRID_ALIGNED));
	}

	/**
	 * Records the raw drop point on the view, or clears it when given null.
	 */
	static void setSnap(EditorContext view, Point rawDrop) {
		view.putClientProperty(SNAP, rawDrop);
	}

	/**
	 * Performs the drop of the route at (x, y); returns true on success.
	 */
	abstract boolean canDrop(EditorContext view, Route node, double x, double y);

	abstract void onDropped(EditorContext view);
}
