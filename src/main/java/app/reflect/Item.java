package app.reflect;

/**
 * An item that may or may not be allowed for an operation.
 */
public interface Item {

	boolean isAllowed();
}
