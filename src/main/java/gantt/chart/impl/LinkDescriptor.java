package gantt.chart.impl;

import gantt.graph.Node;

/**
 * Holds a node together with a reversal flag and a weight.
 */
class LinkDescriptor {
  private final double weight;
  private final boolean reversed;
  private final Node node;

  /**
   * Only this class can create instances; node, flag and weight never change after construction.
   */
  private LinkDescriptor(Node n, boolean r, double w) {
    this.node = n;
    this.reversed = r;
    this.weight = w;
  }

  public Node getNode() {
    return this.node;
  }

  public boolean isReversed() {
    return this.reversed;
  }

  public double getWeight() {
    return this.weight;
  }
}
