/*
 * Exports the graph view as a JPEG through a JpegOperation, with quality and antialiasing options.
 * performExport works on a temporary context created by the operation and copies the viewport and
 * size from the source context. It sets quality, antialiasing, selection painting and tiling, and
 * lends the source background overlay when there is one. It then hands the writing to
 * GraphFormat.performExport. The finally block puts back the writer operation and the source
 * context.
 */
package app.graph.format;

import app.settings.Settings;
import app.core.GraphController;
import app.core.Overlay;
import app.core.BackgroundOverlay;
import app.core.EditorContext;
import app.graph.operation.ViewSettings;
import app.graph.operation.JpegOperation;
import app.graph.operation.ImageWriteOperation;

public class JpgOutput extends SelectableGraphFormat {
	
	private static final String JPG_OUTPUT = "JPG_OUTPUT";
	private static final String JPG = "JPG";
	
	private static final String QUALITY = "QUALITY";
	private static final String ANTIALIASING = "ANTIALIASING";
	
	private ViewSettings settings = new ViewSettings();
	
	public JpgOutput() {
		super(JPG_OUTPUT);
	}
	
	protected Settings createSettings() {
		Settings settings = new Settings(JPG_OUTPUT);
		
		settings.addGroup(VIEWPORT);
		addSizeOptions(settings);
		settings.addGroup(JPG);
		settings.set(QUALITY, 75, 1, 100);
		settings.set(ANTIALIASING, true);
		
		addSelectionOption(settings);
		settings.addGroup(TILING);
		addTilingOptions(settings);
		
		return settings;
	}
	
	protected ImageWriteOperation createWriterOperation() {
		return new JpegOperation();
	}
	
	protected void performExport() {
		// The cast is valid because the finally block puts the JpegOperation back after tiling may
		// have replaced it.
		JpegOperation operation = (JpegOperation) getOperation();
		GraphController controller = getGraphController();
		EditorContext context = operation.createContext(controller);
		EditorContext sourceContext = getSourceContext();
		
		// Switches the controller to the temporary context.
		controller.setEditorContext(context);
		
		try {
			// Initializes the temporary editor context from the source context
			setupCanvas(context, sourceContext);
			context.setSize(sourceContext.getSize());
		
			Settings settings = getSettings();
			// Scales the integer option to a fraction: the default 75 gives 0.75f, and 100 gives
			// 1.0f.
			operation.setQuality(0.01f * settings.getInt(QUALITY));
		
			if (settings.getBoolean(ANTIALIASING)) {
				operation.setAntialiasing(true);
			} else {
				operation.setAntialiasing(false);
			}
		
			// Runs before applyTiling, so getOperation() still returns the writer rather than the
			// tiling wrapper.
			applySelectionPainting();
			applyTiling();
		
			Overlay overlay = sourceContext.getOverlay();
			if (overlay instanceof BackgroundOverlay) {
				BackgroundOverlay backgroundOverlay = (BackgroundOverlay) overlay;
				backgroundOverlay.setContext(context);
				context.setOverlay(backgroundOverlay);
			
				try {
					super.performExport();
				} finally {
					backgroundOverlay.setContext(sourceContext);
				}
			} else {
				super.performExport();
			}
		} finally {
			setOperation(operation);// restores the operation in case tiling replaced it
		
			controller.setState(controller.getState());
			controller.setEditorContext(sourceContext);
		}
	}
}
