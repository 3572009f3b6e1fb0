package app.core;

/**
 * A label placed relative to its owner.
 */
class NodeLabel {

	Realizer owner;

	Realizer getOwner() {
		return owner;
	}
}
