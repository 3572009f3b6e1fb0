/*
 * Writes XGML graphs: write mode makes the inherited performExport pass an XgmlOperation the
 * target file path.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.XgmlOperation;

public class XgmlOutput extends GraphFormat {
	public XgmlOutput() {
		super("XGMLOutput");
		setMode(WRITE_MODE);
		setInteractive(false);
	}
	
	protected Operation createOperation() {
		return new XgmlOperation();
	}
}
