package M.reflect;

/**
 * A graph whose nodes and edges are {@link Node} and {@link Edge}.
 */
public interface Graph {
}
