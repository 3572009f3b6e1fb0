package gantt.chart.impl;

import gantt.graph.Edge;

/**
 * Edge data that forwards style and hidden state to a delegate.
 */
abstract class EdgeDataDecorator implements EdgeData {
  final Edge task;
  final EdgeData delegate;

  EdgeDataDecorator(Edge task, EdgeData delegate) {
    this.task = task;
    this.delegate = delegate;
  }

  public EdgeStyle getStyle() {
    return this.delegate.getStyle();
  }

  public boolean isHidden() {
    return this.delegate.isHidden();
  }

  public void setHidden(boolean x) {
    this.delegate.setHidden(x);
  }
}
