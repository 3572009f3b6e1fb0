package gantt.chart.impl;

import gantt.graph.Edge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds a key per edge index.
 */
class KeyedSequencer {
  final List<Map.Entry<Edge, Integer>> keys = new ArrayList<>();
}
