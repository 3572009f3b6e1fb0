package app.core;

/**
 * Maps a realizer to a value; scales bound to a graph keep it.
 */
abstract class ValueScale {

	final GraphController graph;

	ValueScale(GraphController graph) {
		this.graph = graph;
	}

	public abstract void updateRange(GraphController gc);

	public abstract double scaleOf(Realizer e);

	public abstract ValueScale copyScale();
}
