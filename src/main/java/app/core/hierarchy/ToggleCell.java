package app.core.hierarchy;

/**
 * A cell with a toggle state, such as an open or closed group.
 */
public interface ToggleCell {

	boolean isToggled();

	void setToggled(boolean toggled);
}
