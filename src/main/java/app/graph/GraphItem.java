package app.graph;

/**
 * An element of a graph that has a position on a path.
 */
public interface GraphItem {
}
