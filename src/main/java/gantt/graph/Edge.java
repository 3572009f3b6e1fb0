package gantt.graph;

/**
 * A graph edge with its index in the graph.
 */
public interface Edge {

  public int index();
}
