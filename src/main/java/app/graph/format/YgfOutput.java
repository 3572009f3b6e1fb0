/*
 * Writes YGF graphs: the inherited performExport gives a YgfOperation the target file path.
 */
package app.graph.format;

import app.graph.operation.YgfOperation;
import app.graph.operation.Operation;

public class YgfOutput extends GraphFormat {
	public YgfOutput() {
		super("YGFOutput");
		setMode(WRITE_MODE);
		setInteractive(false);
	}
	
	protected Operation createOperation() {
		return new YgfOperation();
	}
}
