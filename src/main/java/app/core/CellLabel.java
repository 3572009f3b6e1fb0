package app.core;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import app.geom.Rect2;

/**
 * A label of a cell. Its box is the size of its text in the default font, centred on its owner:
 * the frame of its cell, or the middle of its link.
 */
public class CellLabel implements Editor {

	private static final Font FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

	private String text = "";
	/** The GraphCell or LinkCell holding this label. */
	Object owner;
	private Object model;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the placement binding set by app.core.parts.CompositeCell.placeLabel, or null.
	 */
	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	/**
	 * Returns the only placement, index 0: the current box.
	 */
	public Rect2 getPlacement(int index) {
		return getBox();
	}

	public int getPlacementIndex() {
		return 0;
	}

	public Rect2 getBox() {
		Rectangle2D b = FONT.getStringBounds(text, FRC);
		Point2D c = owner instanceof LinkCell ? ((LinkCell) owner).getMiddle()
				: owner instanceof GraphCell ? new Point2D.Double(((GraphCell) owner).frame.getCenterX(),
						((GraphCell) owner).frame.getCenterY()) : new Point2D.Double();
		return new Rect2(c.getX() - b.getWidth() / 2, c.getY() - b.getHeight() / 2, b.getWidth(), b.getHeight());
	}
}
