/*
 * Turns a painted view into an image file through one ImageIO writer. createImage picks an ARGB
 * image left clear when the background is transparent, otherwise an RGB image filled white. write
 * opens an image stream on the file, hands it to the writer with its default parameters after the
 * configure hook, and detaches it again. The same writer serves every call.
 */
package app.graph.operation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes the image with an ImageIO writer: ARGB left clear for a transparent background,
 * otherwise RGB filled white.
 */
public class ImageIoOperation extends ImageWriteOperation {
	/**
	 * Attached to a file only for the length of one write.
	 */
	private final ImageWriter writer;
	private boolean transparentBackground;

	public ImageIoOperation(ImageWriter writer) {
		this.writer = writer;
	}

	public void setTransparentBackground(boolean transparentBackground) {
		this.transparentBackground = transparentBackground;
	}

	protected BufferedImage createImage(int width, int height) {
		if (transparentBackground) {
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return image;
	}

	/** Sets the writer's parameters; the default leaves them as they are. */
	protected void configure(ImageWriteParam param) {
	}

	protected void write(BufferedImage image, String path) throws IOException {
		File file = new File(path);
		// The result is ignored, so a missing file is fine. Deleting first matters because a file
		// image stream opens without truncating, and a shorter image would otherwise keep the old
		// file's trailing bytes.
		file.delete();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
			// createImageOutputStream returns null when no stream provider fits the file.
			if (out == null) {
				throw new IOException("Cannot write " + path);
			}
			writer.setOutput(out);
			ImageWriteParam param = writer.getDefaultWriteParam();
			configure(param);
			// No stream metadata, thumbnails or image metadata are written.
			writer.write(null, new IIOImage(image, null, null), param);
			// Detaches the stream before try-with-resources closes it.
			writer.setOutput(null);
		}
	}
}
