package app.core;

/**
 * Snaps a drag to a target and shows the target with a highlight.
 */
interface DragHelper {

	Drawable createHighlight();

	/**
	 * Moves the highlight to the snap target of (x, y).
	 */
	void update(EditorContext view, double x, double y, Drawable highlight);

	boolean canSnap();
}
