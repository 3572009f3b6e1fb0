package app.core;

/**
 * Observes a graph and refreshes its views.
 */
class GraphObserver {

	GraphController graph;

	void refresh() {
		if (null != graph) {
			graph.updateViews();
		}
	}
}
