package app.reflect;

/**
 * A range of a node, identified by a key.
 */
public interface Range {

	/** Returns the key, an index into the owner's node table. */
	int getKey();

	boolean isEmpty();
}
