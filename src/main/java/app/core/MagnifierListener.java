package app.core;

/**
 * Handles a graph whose magnified view changed.
 */
abstract class MagnifierListener {

	public abstract void handle(GraphController g);
}
