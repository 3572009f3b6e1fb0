package app.core;

/**
 * The scale of a path's lengths.
 */
interface PathScale {

	double getFactor();
}
