package app.graph.operation;

import app.core.GraphController;

import java.io.IOException;
import java.net.URL;

/**
 * The work of a format: writes a graph to a file, or reads one from a URL.
 */
public abstract class Operation {
	/**
	 * Writes the controller's graph to the file at the given canonical path.
	 */
	public abstract void execute(GraphController controller, String path) throws IOException;

	/**
	 * Reads the graph at the given URL into the controller.
	 */
	public abstract void execute(GraphController controller, URL url) throws IOException;
}
