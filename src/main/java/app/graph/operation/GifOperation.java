package app.graph.operation;

import javax.imageio.ImageIO;

/**
 * Writes GIF images. The image is ARGB left unfilled, so its background is whatever overlay the
 * view paints.
 */
public class GifOperation extends ImageIoOperation {
	public GifOperation() {
		super(ImageIO.getImageWritersBySuffix("gif").next());
		setTransparentBackground(true);
	}
}
