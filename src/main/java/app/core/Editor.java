package app.core;

import app.geom.Rect2;

/**
 * An editable label.
 */
public interface Editor {

	String getText();

	void setText(String text);

	/**
	 * Returns a placement of the label; its anchor is where an editor opens.
	 */
	Rect2 getPlacement(int index);

	int getPlacementIndex();

	/**
	 * Returns the label's box in world coordinates.
	 */
	Rect2 getBox();
}
