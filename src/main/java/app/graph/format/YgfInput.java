/*
 * Reads YGF graphs by handing the source URL to a YgfOperation in read mode.
 */
package app.graph.format;

import app.graph.operation.YgfOperation;
import app.graph.operation.Operation;

public class YgfInput extends GraphFormat {
	public YgfInput() {
		super("YGFInput");
		setMode(READ_MODE);
	}
	
	protected Operation createOperation() {
		return new YgfOperation();
	}
}
