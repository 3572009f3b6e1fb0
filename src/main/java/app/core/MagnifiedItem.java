package app.core;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** An item painted in an editor view. */
public interface MagnifiedItem {

	void paint(Graphics2D g);

	/** Returns the item's bounds in model coordinates. */
	Rectangle getBounds();
}
