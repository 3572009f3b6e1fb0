package app.core;

/**
 * Times the reactivation of a delayed view mode.
 */
class ActivationTimer {

	DelayedViewMode mode;
}
