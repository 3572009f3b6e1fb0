package app.support;

/**
 * A source of a centre point that may change between calls.
 */
public interface PointSource {

	double getCenterX();

	double getCenterY();
}
