/*
 * Reads GraphML graphs: read mode makes GraphFormat.performExport pass the source URL to a lazily
 * created GraphMlOperation.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.GraphMlOperation;

public class GraphMlInput extends GraphFormat {
	public static final String VALIDATION = "VALIDATION";
	
	public GraphMlInput() {
		super("GraphMLInput");
		setMode(READ_MODE);
	}

	@Override
	protected Operation createOperation() {
		return new GraphMlOperation();
	}
}
