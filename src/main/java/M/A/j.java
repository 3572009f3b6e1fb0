package M.A;

/** A point: x in M, y in A. */
public class j {
	public double M;
	public double A;

	public j(double x, double y) {
		M = x;
		A = y;
	}

	public double M() {
		return M;
	}

	public double m() {
		return A;
	}

	/** Sets this point to p. */
	public void m(j p) {
		M = p.M;
		A = p.A;
	}
}
