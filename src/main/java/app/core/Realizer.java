package app.core;

/**
 * Base of the objects that draw a node.
 */
public abstract class Realizer {
}
