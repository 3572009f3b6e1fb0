package app.core;

/** An element painted by ShapePainter. */
public class Element {
}
