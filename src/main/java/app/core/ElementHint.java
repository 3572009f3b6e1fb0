package app.core;

/** Hint passed to ElementFactory.createElement. */
public interface ElementHint {
}
