package app.reflect;

/** Provides the selected nodes of a graph to a layouter. */
public interface NodeSelection extends DataProvider {
}
