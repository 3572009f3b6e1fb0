package app.core;

/**
 * An item drawn over a view.
 */
interface Drawable extends MagnifiedItem {
}
