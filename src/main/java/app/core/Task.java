package app.core;

/**
 * A unit of work run later.
 */
abstract class Task {

	public abstract void execute();
}
