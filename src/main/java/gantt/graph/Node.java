package gantt.graph;

/**
 * A graph node with its index in the graph.
 */
public class Node {
  private final int index;

  public Node(int index) {
    this.index = index;
  }

  public int index() {
    return this.index;
  }
}
