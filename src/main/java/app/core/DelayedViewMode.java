package app.core;

/**
 * A view mode that hands control back to its parent mode after a delay.
 */
class DelayedViewMode {

	Runnable pendingTask;
	boolean busy;
	/** True while the parent mode is active. */
	boolean parentActive;

	void reactivateParent() {
		parentActive = true;
	}
}
