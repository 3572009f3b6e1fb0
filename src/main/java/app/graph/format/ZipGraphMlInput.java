/*
 * Reads zipped GraphML graphs by passing the source URL to a ZipGraphMlOperation in read mode.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.ZipGraphMlOperation;

public class ZipGraphMlInput extends GraphFormat {
	public ZipGraphMlInput() {
		super("ZipGraphMLInput");
		setMode(READ_MODE);
	}
	
	protected Operation createOperation() {
		return new ZipGraphMlOperation();
	}
}
