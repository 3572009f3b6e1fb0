package app.core;

import app.reflect.EdgeSelection;
import app.reflect.NodeSelection;

/** Makes the selection providers a layout run registers with its graph. */
final class Selections {
  private Selections() {
  }

  static NodeSelection nodeSelection(GraphController g) {
    return new Provider(g);
  }

  static EdgeSelection edgeSelection(GraphController g) {
    return new Provider(g);
  }

  private static final class Provider implements NodeSelection, EdgeSelection {
    final GraphController graph;

    Provider(GraphController graph) {
      this.graph = graph;
    }
  }
}
