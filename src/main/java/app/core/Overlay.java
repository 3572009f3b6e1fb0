package app.core;

import java.awt.Graphics2D;

/**
 * Something a view paints under its graph, in view pixels.
 */
public interface Overlay {

	void paint(Graphics2D g);
}
