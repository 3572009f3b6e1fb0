package app.core;

import java.util.EventObject;

/**
 * A pointer position in model coordinates; the source is the canvas it happened on.
 */
class PointerEvent extends EventObject {

	private final double x;
	private final double y;

	PointerEvent(Object source, double x, double y) {
		super(source);
		this.x = x;
		this.y = y;
	}

	double getX() {
		return x;
	}

	double getY() {
		return y;
	}
}
