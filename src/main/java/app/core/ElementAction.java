package app.core;

/**
 * An undoable action on an element; the element's route is captured at construction.
 */
abstract class ElementAction {

	final Route route;

	ElementAction(ToolHost host, Element element) {
		this.route = element.getRoute();
	}

	public abstract void undo();
}
