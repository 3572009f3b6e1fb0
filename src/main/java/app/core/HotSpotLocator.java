package app.core;

/** Finds the hot spot at a point of a cell. */
public interface HotSpotLocator {
}
