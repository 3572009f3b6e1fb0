/*
 * Exports the graph view as an image through an ImageIoOperation that wraps whichever ImageIO
 * writer a subclass passes in. performExport switches the controller to a temporary context and
 * copies onto it the viewport, size, antialiasing, selection-painting and tiling settings. It then
 * picks a background overlay and hands the writing to GraphFormat.performExport. The finally block
 * puts back the writer operation and the source context. Subclasses enable the transparency option
 * by overriding hasTransparentBackground.
 */
package app.graph.format;

import app.settings.Settings;
import app.core.GraphController;
import app.core.BackgroundOverlay;
import app.core.Overlay;
import app.core.EditorContext;
import app.graph.operation.ImageIoOperation;
import app.graph.operation.ImageWriteOperation;

import java.awt.Color;

import javax.imageio.ImageWriter;

public class ImageIoOutput extends SelectableGraphFormat {
	
	/**
	 * name of this format, which is specific to this format and not 
	 * the image format
	 */
	private static final String IMAGEIO_OUTPUT = "IMAGEIO_OUTPUT";
	
	private static final String ANTIALIASING = "ANTIALIASING";
	private static final String TRANSPARENT_BACKGROUND = "TRANSPARENT_BACKGROUND";
	private static final String IMAGE = "IMAGE";
	
	/**
	 * Passed to each ImageIoOperation built by createWriterOperation.
	 */
	private final ImageWriter writer;
	
	public ImageIoOutput(ImageWriter writer) {
		super(IMAGEIO_OUTPUT);
		this.writer = writer;
	}
	
	/**
	 * This hook is checked both when the settings are built and during export; returning true adds
	 * the TRANSPARENT_BACKGROUND option.
	 */
	protected boolean hasTransparentBackground() {
		return false;
	}
	
	protected Settings createSettings() {
		Settings settings = new Settings(IMAGEIO_OUTPUT);
		
		settings.addGroup(VIEWPORT);
		addSizeOptions(settings);
		settings.addGroup(IMAGE);
		settings.set(ANTIALIASING, true);
		if (hasTransparentBackground()) {
			settings.set(TRANSPARENT_BACKGROUND, false);
		}
		
		addSelectionOption(settings);
		settings.addGroup(TILING);
		addTilingOptions(settings);
		
		return settings;
	}
	
	protected ImageWriteOperation createWriterOperation() {
		return new ImageIoOperation(writer);
	}
	
	protected void performExport() {
		ImageIoOperation operation = (ImageIoOperation) getOperation();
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
		
			if (settings.getBoolean(ANTIALIASING)) {
				operation.setAntialiasing(true);
			} else {
				operation.setAntialiasing(false);
			}
		
			applySelectionPainting();
			applyTiling();
		
			// The hook is checked first because the TRANSPARENT_BACKGROUND key is only added to
			// the settings when it returns true.
			boolean transparent = hasTransparentBackground() 
					&& settings.getBoolean(TRANSPARENT_BACKGROUND);
			operation.setTransparentBackground(transparent);
		
			Overlay overlay = sourceContext.getOverlay();
			// The transparent overlay is created fresh for the temporary context, so unlike the
			// borrowed source overlay it needs no rebinding afterwards.
			if (transparent) {
				BackgroundOverlay backgroundOverlay = new BackgroundOverlay(context);
			
				//Fully transparent background
				backgroundOverlay.setBackground(new Color(255, 255, 255, 0));

				context.setOverlay(backgroundOverlay);
				super.performExport();
			} else if (overlay instanceof BackgroundOverlay) {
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
