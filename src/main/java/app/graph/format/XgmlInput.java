/*
 * Reads XGML graphs through an XgmlOperation; the constructor also creates an XgmlSupport instance
 * without keeping it.
 */
package app.graph.format;

import app.graph.operation.Operation;
import app.graph.operation.XgmlOperation;
import app.graph.operation.xgml.XgmlSupport;

public class XgmlInput extends GraphFormat {
	public XgmlInput() {
		super("XGMLInput");
		setMode(READ_MODE);
		new XgmlSupport();
	}
	
	protected Operation createOperation() {
		return new XgmlOperation();
	}
	
}
