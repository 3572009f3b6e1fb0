package app.core;

import java.awt.Graphics2D;

/**
 * A figure that draws a decoration.
 */
abstract class BaseFigure extends Figure {

	BaseFigure() {
	}

	/**
	 * Copies original; a figure holds no state of its own.
	 */
	BaseFigure(Figure original) {
	}

	protected abstract void paintDecoration(Graphics2D g);
}
