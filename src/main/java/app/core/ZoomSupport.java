package app.core;

/**
 * Zooms a view.
 */
class ZoomSupport {

	EditorContext view;
}
