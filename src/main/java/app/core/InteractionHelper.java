package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the items an interaction changes and repaints the view once they are done.
 */
class InteractionHelper {

	private final EditorContext view;
	private final List<MagnifiedItem> items = new ArrayList<>();

	InteractionHelper(EditorContext view) {
		this.view = view;
	}

	void add(MagnifiedItem item) {
		items.add(item);
	}

	/**
	 * Repaints the view so the changes of the registered items show.
	 */
	void finish() {
		if (!items.isEmpty()) {
			view.repaint();
		}
	}
}
