/*
 * Writes graphs as GraphML. Write mode makes GraphFormat.performExport turn the target URL into a
 * file path, hand it to a GraphMlOperation and then refresh the controller.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.GraphMlOperation;

public class GraphMlOutput extends GraphFormat {
	public static final String WRITE_DTD = "WRITE_DTD";
	public static final String WRITE_XML_SCHEMA = "WRITE_XML_SCHEMA";
	public static final String IGNORE_GRAPHICS = "IGNORE_GRAPHICS";
	public static final String WRITE_EMBEDDED_RESOURCES = "WRITE_EMBEDDED_RESOURCES";
	
	public GraphMlOutput() {
		super("GraphMLOutput");
		setMode(WRITE_MODE);
	}

	protected Operation createOperation() {
		return new GraphMlOperation();
	}
}
