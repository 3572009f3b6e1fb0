package M.geom;

/**
 * A rectangle: upper-left corner and size.
 */
public interface Rect2 {

	double x();

	double y();

	double width();

	double height();
}
