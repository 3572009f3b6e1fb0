package app.core;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.Action;

/**
 * The applied edits, the last one on top, and the action that undoes them.
 */
class EditHistory {

	final Deque<Reversible> edits = new ArrayDeque<>();
	Action undoAction;

	/** Restores the last edit, if any. */
	void undo() {
		if (!edits.isEmpty()) {
			edits.pop().restore();
		}
	}

	/** Enables the undo action while there is an edit to undo. */
	static void updateState(EditHistory h) {
		if (null != h.undoAction) {
			h.undoAction.setEnabled(!h.edits.isEmpty());
		}
	}
}
