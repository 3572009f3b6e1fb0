package app.core;

/**
 * Starts drags of figures and remembers the figure being dragged.
 */
class DragHandler {

	Figure dragged;
}
