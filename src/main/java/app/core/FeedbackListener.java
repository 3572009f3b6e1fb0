package app.core;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Shows the preview layer of a drag over the view.
 */
class FeedbackListener implements MagnifiedItem {

	final DragDropListener owner;
	final Layer layer = new Layer();

	FeedbackListener(DragDropListener owner) {
		this.owner = owner;
	}

	public void paint(Graphics2D g) {
		layer.paint(g);
	}

	public Rectangle getBounds() {
		return layer.getBounds();
	}
}
