/*
 * Writes GIF images through the first ImageIO "gif" writer, and offers a transparent-background
 * option.
 */
package app.graph.format;

import javax.imageio.ImageIO;

public class GifImageOutput extends ImageIoOutput {
	public GifImageOutput() {
		super(ImageIO.getImageWritersBySuffix("gif").next());
	}
	
	protected boolean hasTransparentBackground() {
		return true;
	}
}
