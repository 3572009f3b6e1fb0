package app.core;

/** An item painted in an editor view. */
public interface MagnifiedItem {
}
