package app.core;

/** Paints the hot spots of a cell; a node configuration slot. */
public interface HotSpotPainter {
}
