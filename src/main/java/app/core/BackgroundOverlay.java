package app.core;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Fills the area of its context with a background colour (white by default).
 */
public class BackgroundOverlay implements Overlay {

	private EditorContext context;
	private Color background = Color.WHITE;

	public BackgroundOverlay(EditorContext context) {
		this.context = context;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	/**
	 * Binds this overlay to another context, whose area it fills from then on.
	 */
	public void setContext(EditorContext context) {
		this.context = context;
	}

	public void paint(Graphics2D g) {
		g.setColor(background);
		g.fillRect(0, 0, context.getWidth(), context.getHeight());
	}
}
