package app.core;

/**
 * Marks an object that paints itself.
 */
interface Paintable {
}
