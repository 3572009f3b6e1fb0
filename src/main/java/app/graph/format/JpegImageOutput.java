/*
 * Writes JPEG images through the first ImageIO writer registered for "jpg".
 */
package app.graph.format;

import javax.imageio.ImageIO;

public class JpegImageOutput extends ImageIoOutput {
	public JpegImageOutput() {
		super(ImageIO.getImageWritersBySuffix("jpg").next());
	}
}
