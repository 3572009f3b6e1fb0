/*
 * Reads GML graphs: read mode makes the inherited performExport pass the URL to a GmlOperation.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.GmlOperation;

public class GmlInput extends GraphFormat {
	public GmlInput() {
		super("GMLInput");
		setMode(READ_MODE);
	}
	
	protected Operation createOperation() {
		return new GmlOperation();
	}
}
