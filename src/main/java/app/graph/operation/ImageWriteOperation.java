/*
 * Paints the controller's current view into an image and hands the image to the subclass. execute
 * sets the view to its preferred size, asks createImage for a prepared image, sets the
 * antialiasing hints, and optionally makes the selection visible. It then paints and calls write.
 * Reading from a URL always throws. createContext builds a separate view, but execute itself
 * always uses the current view.
 */
package app.graph.operation;

import app.core.EditorContext;
import app.core.GraphController;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

/**
 * Writes an image of the controller's current view, painted at the view's preferred size.
 */
public abstract class ImageWriteOperation extends Operation {
	private boolean antialiasing;
	private boolean selectionPainting;

	public void setAntialiasing(boolean antialiasing) {
		this.antialiasing = antialiasing;
	}

	public void setSelectionPainting(boolean selectionPainting) {
		this.selectionPainting = selectionPainting;
	}

	/**
	 * Returns a new view bound to the controller, sized like its current view.
	 */
	public EditorContext createContext(GraphController controller) {
		EditorContext context = new EditorContext();
		context.setGraph(controller);
		// Without a current view, the new context keeps its default size.
		if (controller.getCurrentView() != null) {
			context.setSize(controller.getCurrentView().getSize());
		}
		return context;
	}

	public void execute(GraphController controller, String path) throws IOException {
		EditorContext context = controller.getCurrentView();
		// The preferred size, as set by ViewSettings.applyTo or by TilingOperation, decides the
		// pixel size of the image.
		Dimension size = context.getPreferredSize();
		// The size is set before painting, so paintTo covers the whole image.
		context.setSize(size);
		BufferedImage image = createImage(size.width, size.height);
		Graphics2D g = image.createGraphics();
		Object on = antialiasing ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, on);
		// Text antialiasing follows the same flag as shapes.
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antialiasing
				? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		// This only switches the selection on; when the flag is false, the view keeps its own
		// setting.
		if (selectionPainting) {
			context.setSelectionVisible(true);
		}
		context.paintTo(g);
		g.dispose();
		write(image, path);
	}

	/** Image formats only write. */
	public void execute(GraphController controller, URL url) throws IOException {
		throw new IOException("Image formats cannot be read: " + url);
	}

	/** Returns the image to paint into, its background prepared. */
	protected abstract BufferedImage createImage(int width, int height);

	protected abstract void write(BufferedImage image, String path) throws IOException;
}
