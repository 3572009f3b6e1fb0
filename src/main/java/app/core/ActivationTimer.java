package app.core;

/**
 * Times the reactivation of a delayed view mode.
 */
class ActivationTimer {

	DelayedViewMode mode;

	static DelayedViewMode getMode(ActivationTimer t) {
		return t.mode;
	}
}
