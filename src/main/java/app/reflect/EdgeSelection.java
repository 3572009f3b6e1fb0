package app.reflect;

/** Provides the selected edges of a graph to a layouter. */
public interface EdgeSelection extends DataProvider {
}
