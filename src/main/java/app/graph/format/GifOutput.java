/*
 * Exports the graph view as a GIF through a GifOperation. performExport switches the controller to
 * a temporary context built by the operation and copies the viewport settings and size from the
 * source context. It then applies selection painting and tiling and hands the writing to
 * GraphFormat.performExport. A finally block puts back the writer operation and the source
 * context. Enabling a transparent background only skips lending the source background overlay; no
 * transparent overlay is created here.
 */
package app.graph.format;

import app.settings.Settings;
import app.core.GraphController;
import app.core.Overlay;
import app.core.BackgroundOverlay;
import app.core.EditorContext;
import app.graph.operation.GifOperation;
import app.graph.operation.ImageWriteOperation;

public class GifOutput extends SelectableGraphFormat {
	private static final String GIF_OUTPUT = "GIF_OUTPUT";
	private static final String GIF = "GIF";
	
	private static final String TRANSPARENT_BACKGROUND = "TRANSPARENT_BACKGROUND";
	
	public GifOutput() {
		super(GIF_OUTPUT);
	}

	protected Settings createSettings() {
		Settings settings = new Settings(GIF_OUTPUT);
		
		settings.addGroup(VIEWPORT);
		addSizeOptions(settings);
		settings.addGroup(GIF);
		settings.set(TRANSPARENT_BACKGROUND, false);
		
		addSelectionOption(settings);
		settings.addGroup(TILING);
		addTilingOptions(settings);
		
		return settings;
	}
	
	protected ImageWriteOperation createWriterOperation() {
		return new GifOperation();
	}
	
	protected void performExport() {
		// The cast holds only while the stored operation is the GifOperation. The finally block
		// resets it, so a later call does not find a tiling wrapper here.
		GifOperation operation = (GifOperation) getOperation();
		GraphController controller = getGraphController();
		EditorContext context = operation.createContext(controller);
		EditorContext sourceContext = getSourceContext();
		
		// Switches the controller to the temporary context.
		controller.setEditorContext(context);
		
		try {
			// Initializes the temporary editor context from the source context
			setupCanvas(context, sourceContext);
			context.setSize(sourceContext.getSize());
		
			// Must run before applyTiling, which replaces getOperation() with a TilingOperation.
			applySelectionPainting();
			applyTiling();
		
			Settings settings = getSettings();
		
			if (!settings.getBoolean(TRANSPARENT_BACKGROUND)) {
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
