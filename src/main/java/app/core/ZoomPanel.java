package app.core;

/**
 * Controls the zoom of a view.
 */
class ZoomPanel {

	EditorContext view;

	double getZoom() {
		return view.getZoom();
	}

	void setZoom(double zoom) {
		view.setZoom(zoom);
	}
}
