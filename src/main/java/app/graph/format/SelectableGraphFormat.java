/*
 * Fixes image formats to write mode and supplies the steps that subclasses chain during export.
 * These steps hide the selection before the viewport is applied, pass the selection-painting
 * option to the writer operation and wrap that operation for tiling. The writer comes from
 * createWriterOperation, which the lazy getOperation reaches through createOperation.
 */
package app.graph.format;

import app.settings.Settings;
import app.core.EditorContext;
import app.graph.operation.ImageWriteOperation;
import app.graph.operation.Operation;
import app.graph.operation.TilingOperation;

/**
 * Abstract superclass for graph formats that write images of the
 * graph view. It adds options for painting the selection and for
 * splitting the image into tiles.
 */
public abstract class SelectableGraphFormat extends GraphFormat {
	protected static final String SELECTION_PAINTING = "SELECTION_PAINTING";
	
	protected SelectableGraphFormat(String id, String name, String description) {
		super(id, name, description);
		
		setMode(WRITE_MODE);
		setInteractive(false);
	}
	
	protected SelectableGraphFormat(String name) {
		super(name);
		
		setMode(WRITE_MODE);
		setInteractive(false);
	}
	
	protected void addSelectionOption(Settings settings) {
		settings.set(SELECTION_PAINTING, false);
	}
	
	protected void setupCanvas(EditorContext context, EditorContext sourceContext) {
		// Removes any trace of selection.
		context.setSelectionVisible(false);
		
		super.setupCanvas(context, sourceContext);
	}
	
	/**
	 * Casts the stored operation, so it must run before applyTiling wraps it.
	 */
	protected void applySelectionPainting() {
		Settings settings = getSettings();
		ImageWriteOperation operation = (ImageWriteOperation) getOperation();
		operation.setSelectionPainting(settings.getBoolean(SELECTION_PAINTING));
	}
	
	protected void applyTiling() {
		Settings settings = getSettings();
		// After the swap, getOperation() returns the TilingOperation that wraps the writer.
		// Callers must put the writer back afterwards, as the subclasses do in finally.
		if (settings.getBoolean(TILING_ACTIVE)) {
			TilingOperation tiling = new TilingOperation(getOperation());
			tiling.setTileColumns(settings.getInt(TILE_COLUMN_COUNT));
			tiling.setTileRows(settings.getInt(TILE_ROW_COUNT));
			tiling.setGenerateHtmlTable(settings.getBoolean(GENERATE_HTML_TABLE));
			setOperation(tiling);
		}
	}
	
	protected Operation createOperation() {
		return createWriterOperation();
	}
	
	protected abstract ImageWriteOperation createWriterOperation();
}
