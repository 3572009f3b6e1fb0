package M.A;

/** A size: width and height. */
public class a {
	public final double M;
	public final double A;

	public a(double width, double height) {
		M = width;
		A = height;
	}
}
