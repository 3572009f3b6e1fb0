package app.core;

/**
 * Starts drags of figures and remembers the figure being dragged.
 */
class DragHandler {

	private Figure dragged;

	static Figure getDragged(DragHandler h) {
		return h.dragged;
	}

	static void setDragged(DragHandler h, Figure f) {
		h.dragged = f;
	}
}
