package app.core;

/**
 * A label of a link.
 */
public class LinkLabel extends CellLabel {
}
