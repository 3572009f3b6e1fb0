/*
 * Reads TGF graphs, with options to skip node and edge labels. Each performExport copies both
 * options onto the TgfOperation before GraphFormat.performExport passes it the URL, so a changed
 * option takes effect on the next read.
 */
package app.graph.format;

import app.settings.Settings;
import app.graph.operation.Operation;
import app.graph.operation.TgfOperation;

public class TgfInput 
	extends GraphFormat 
{
	static final String TGF_INPUT = "TGF_INPUT";
	static final String IGNORE_NODE_LABELS = "IGNORE_NODE_LABELS"; 
	static final String IGNORE_EDGE_LABELS = "IGNORE_EDGE_LABELS";
	
	public TgfInput() {
		super(TGF_INPUT);
		setMode(READ_MODE);
	}
	
	protected Settings createSettings() {
		Settings settings = new Settings(getName());
		settings.set(IGNORE_NODE_LABELS, false);
		settings.set(IGNORE_EDGE_LABELS, false);
		return settings;
	}
	
	protected void applyIgnoreLabels() {
		Settings settings = getSettings();
		// The cast holds while the stored operation is the TgfOperation from createOperation,
		// since nothing in this class replaces it.
		TgfOperation operation = (TgfOperation) getOperation();
		operation.setIgnoreNodeLabels(settings.getBoolean(IGNORE_NODE_LABELS));
		operation.setIgnoreEdgeLabels(settings.getBoolean(IGNORE_EDGE_LABELS));
	}

	/**
	 * Applies the ignore-label options to the operation before reading or writing.
	 */
	protected void performExport() {
		applyIgnoreLabels();
		super.performExport();
	}

	protected Operation createOperation() {
		return new TgfOperation();
	}
}
