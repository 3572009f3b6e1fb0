package app.core;

/**
 * A canvas showing a path model.
 */
interface CanvasView {

	CanvasModel getModel();
}
