package app.core;

/**
 * Base of the objects that draw a node.
 */
public abstract class Realizer {

	/** Debug switch read by AnimationSettings; stays false. [P4] */
	public static boolean debug;

}
