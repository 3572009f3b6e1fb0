package gantt.chart;

import gantt.graph.Node;

/**
 * A graph whose nodes have a layout.
 */
public interface LayoutGraph {

  public NodeLayout getLayout(Node n);
}
