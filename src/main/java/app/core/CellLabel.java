package app.core;

/**
 * A label of a cell.
 */
public class CellLabel implements Editor {

	private String text = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
