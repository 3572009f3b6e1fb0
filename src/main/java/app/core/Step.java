package app.core;

/**
 * One step of an iteration.
 */
interface Step {

	/** Returns true once the step is exhausted. */
	boolean hasNext();
}
