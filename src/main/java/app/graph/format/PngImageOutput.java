/*
 * Writes PNG images through the first ImageIO "png" writer, and offers a transparent-background
 * option.
 */
package app.graph.format;

import javax.imageio.ImageIO;

public class PngImageOutput extends ImageIoOutput {
	public PngImageOutput() {
		super(ImageIO.getImageWritersBySuffix("png").next());
	}
	
	protected boolean hasTransparentBackground() {
		return true;
	}
}
