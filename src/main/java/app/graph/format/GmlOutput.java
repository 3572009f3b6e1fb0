/*
 * Writes GML graphs: in write mode the inherited performExport gives a GmlOperation the target
 * file path.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.GmlOperation;

public class GmlOutput extends GraphFormat {
	public GmlOutput() {
		super("GMLOutput");
		setMode(WRITE_MODE);
		setInteractive(false);
	}
	
	protected Operation createOperation() {
		return new GmlOperation();
	}
}
