package app.core;

/**
 * A figure that can be dragged; copies are made through {@link #createCopy(Figure)}.
 */
abstract class Figure {

	/**
	 * Returns a new figure of this kind, copied from original.
	 */
	public abstract Figure createCopy(Figure original);
}
