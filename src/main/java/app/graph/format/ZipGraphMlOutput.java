/*
 * Writes zipped GraphML graphs: in write mode a ZipGraphMlOperation receives the target file path.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.ZipGraphMlOperation;

public class ZipGraphMlOutput extends GraphFormat {
	public ZipGraphMlOutput() {
		super("ZipGraphMLOutput");
		setMode(WRITE_MODE);
	}
	
	protected Operation createOperation() {
		return new ZipGraphMlOperation();
	}
}
