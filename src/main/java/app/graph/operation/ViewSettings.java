package app.graph.operation;

import app.core.EditorContext;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Viewport of an image export: size mode, custom width and height, margin, clip region and
 * scale. {@link #applyTo} applies them to the context that will be painted.
 */
public class ViewSettings {
	public static final int SIZE_ORIGINAL = 0;
	public static final int SIZE_CUSTOM_WIDTH = 1;
	public static final int SIZE_CUSTOM_HEIGHT = 2;
	public static final int CLIP_GRAPH = 0;
	public static final int CLIP_VIEW = 1;

	private int sizeMode = SIZE_ORIGINAL;
	private int width = 500;
	private int height = 500;
	private int margin;
	private int clipMode = CLIP_GRAPH;
	private double scale = 1.0;
	private EditorContext sourceContext;

	public int getSizeMode() {
		return sizeMode;
	}

	public void setSizeMode(int sizeMode) {
		this.sizeMode = sizeMode;
	}

	public int getCustomWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getCustomHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getMargin() {
		return margin;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public int getClipRegion() {
		return clipMode;
	}

	public void setClipMode(int clipMode) {
		this.clipMode = clipMode;
	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public void setSourceContext(EditorContext sourceContext) {
		this.sourceContext = sourceContext;
	}

	/**
	 * Shows the clip region (the graph's bounds with the strokes on their far sides, or the source
	 * context's visible world rectangle) in the context: centres it on the region, sets the zoom (the
	 * scale, or the one that fits the custom width or height less the margins) and sets the context's
	 * preferred size to the region at that zoom plus the margins.
	 */
	public void applyTo(EditorContext context) {
		Rectangle r;
		if (clipMode == CLIP_VIEW && sourceContext != null) {
			r = sourceContext.getVisibleRect();
		} else {
			r = context.getGraph().getBoundingBox();
			// the strokes on the box's right and bottom sides reach past it
			r.setSize(r.width + 1, r.height + 1);
		}
		double w = Math.max(r.width, 1), h = Math.max(r.height, 1);
		double zoom = sizeMode == SIZE_CUSTOM_WIDTH ? Math.max(width - 2 * margin, 1) / w
				: sizeMode == SIZE_CUSTOM_HEIGHT ? Math.max(height - 2 * margin, 1) / h : scale;
		context.setZoom(zoom);
		context.setCenter(r.getCenterX(), r.getCenterY());
		// less a rounding error, so a custom width or height is met exactly
		context.setPreferredSize(new Dimension((int) Math.ceil(w * zoom - 1e-9) + 2 * margin,
				(int) Math.ceil(h * zoom - 1e-9) + 2 * margin));
	}
}
