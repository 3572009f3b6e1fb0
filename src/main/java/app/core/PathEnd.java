package app.core;

/**
 * An endpoint of a path model.
 */
interface PathEnd {
}
