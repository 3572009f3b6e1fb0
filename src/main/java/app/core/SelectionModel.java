package app.core;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collection;

import app.reflect.Node;
import app.reflect.Range;

/**
 * A selection walked range by range from a root node; visited nodes are marked by index.
 */
class SelectionModel {

	final Collection<Range> queue = new ArrayDeque<>();
	NodeTable nodes;
	final BitSet marked = new BitSet();
	Node root;

	void enqueue(Range r) {
		queue.add(r);
	}
}
