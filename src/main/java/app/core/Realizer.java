package app.core;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Base of the objects that draw a node.
 */
public abstract class Realizer {

	/** Debug switch read by AnimationSettings; stays false. */
	public static boolean debug;

	// painting and geometry

	/** Paints the realizer; draws nothing while it is invisible. */
	public abstract void paint(Graphics2D g);

	/** Paints a cheap, low-detail version: the frame only. */
	public abstract void paintSloppy(Graphics2D g);

	public abstract boolean isVisible();

	public abstract void setVisible(boolean visible);

	/** Grows r by this realizer's bounds; a negative size of r counts as empty. */
	public abstract void unionBounds(Rectangle r);

	public abstract double getX();

	public abstract double getY();

	public abstract double getCenterX();
}
