package app.core;

import app.reflect.DataProvider;

/** A filter registered under a FilterKeys key while a layout is marked in progress. */
class GraphFilter implements DataProvider {
  final GraphController graph;
  final boolean primary;

  GraphFilter(GraphController graph, boolean primary) {
    this.graph = graph;
    this.primary = primary;
  }
}
