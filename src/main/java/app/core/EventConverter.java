package app.core;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Turns a drag or drop event into the dragged object.
 */
interface EventConverter {

	Object convert(DropTargetDragEvent evt);

	Object convert(DropTargetDropEvent evt);
}
