package app.core;

import app.reflect.Node;

/**
 * Looks up nodes by key.
 */
interface NodeTable {

	Node nodeAt(int key);
}
