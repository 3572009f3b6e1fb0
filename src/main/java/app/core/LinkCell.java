package app.core;

/**
 * The cell of an edge.
 */
public class LinkCell {

	private LinkLabel label;

	/**
	 * Sets the text of the label, creating it if absent.
	 */
	public void setLabelText(String text) {
		if (null == label) {
			label = new LinkLabel();
		}
		label.setText(text);
	}

	/**
	 * Returns the label, or null when there is none.
	 */
	public LinkLabel getLabel() {
		return label;
	}
}
