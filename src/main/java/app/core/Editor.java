package app.core;

/**
 * An editable label.
 */
public interface Editor {

	String getText();

	void setText(String text);
}
