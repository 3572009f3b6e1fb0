package app.core;

/** Style passed to ShapePainter.paint. */
public interface Style {
}
