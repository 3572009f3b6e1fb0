package app.graph;

/**
 * Supplies an origin point.
 */
public interface PointSource {

	double getOriginX();

	double getOriginY();
}
