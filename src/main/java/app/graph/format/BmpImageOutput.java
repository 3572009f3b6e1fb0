/*
 * Writes BMP images through the first ImageIO writer registered for "bmp".
 */
package app.graph.format;

import javax.imageio.ImageIO;

public class BmpImageOutput extends ImageIoOutput {
	public BmpImageOutput() {
		super(ImageIO.getImageWritersBySuffix("bmp").next());
	}
}
