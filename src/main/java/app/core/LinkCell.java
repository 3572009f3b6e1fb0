package app.core;

/**
 * The cell of an edge.
 */
public class LinkCell {
}
