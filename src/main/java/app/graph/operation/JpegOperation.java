package app.graph.operation;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;

/**
 * Writes RGB JPEG images with an explicit compression quality (0.75 unless set).
 */
public class JpegOperation extends ImageIoOperation {
	private float quality = 0.75f;

	public JpegOperation() {
		super(ImageIO.getImageWritersBySuffix("jpg").next());
	}

	/** The compression quality, from 0 to 1. */
	public void setQuality(float quality) {
		this.quality = quality;
	}

	protected void configure(ImageWriteParam param) {
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(quality);
	}
}
