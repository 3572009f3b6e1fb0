package app.core;

/**
 * The magnifier view mode: the canvas the lens sits on and the one canvas item the lens leaves in
 * its view while it paints.
 */
class ViewContext {

	EditorContext canvas;
	MagnifiedItem lens;

	GraphController getGraph() {
		return canvas.getGraph();
	}
}
