package app.core;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Tells which route a drag or drop carries and whether it is accepted.
 */
interface DropHandler {

	/**
	 * Returns the dragged route, or null.
	 */
	Object routeAt(DropTargetDragEvent e);

	Object routeAt(DropTargetDropEvent e);

	boolean accepts(DropTargetDragEvent e);

	boolean acceptsDrop(DropTargetDropEvent e);
}
