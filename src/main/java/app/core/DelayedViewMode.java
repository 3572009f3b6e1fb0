package app.core;

/**
 * A view mode that hands control back to its parent mode after a delay.
 */
class DelayedViewMode {

	private Runnable pendingTask;
	boolean busy;
	/** True while the parent mode is active. */
	boolean parentActive;

	static Runnable getPendingTask(DelayedViewMode m) {
		return m.pendingTask;
	}

	static boolean isBusy(DelayedViewMode m) {
		return m.busy;
	}

	static void setPendingTask(DelayedViewMode m, Runnable task) {
		m.pendingTask = task;
	}

	void reactivateParent() {
		parentActive = true;
	}
}
