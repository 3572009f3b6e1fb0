package app.core.parts;

/**
 * A part of a CompositeCell that a label can be placed on.
 */
public class PathItem {
}
