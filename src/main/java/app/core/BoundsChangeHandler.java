package app.core;

/** Style slot of a node configuration, stored by ConfigRegistry under its own class. */
public interface BoundsChangeHandler {
}
