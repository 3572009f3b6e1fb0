package app.core;

import M.reflect.Node;

/**
 * Copies nested graphs: its copier supplies the copy factory, and it builds the cells of copied
 * folder and group nodes.
 */
abstract class NestingHandler {

	GraphCopier copier;

	/** Returns 1 for a folder handler. */
	abstract int getType();

	/**
	 * Returns the cell of the copy of a folder or group node.
	 */
	GraphCell createCell(Node original, Node copy) {
		return NodeMapMerger.resolveLink(original, copy);
	}
}
