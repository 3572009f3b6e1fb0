package M.v.S;

/** The length box of an edge: its length is max(M + A, m). */
public class t {
	private double m, M, A;

	public void m(double value) {
		m = value;
	}

	public void M(double value) {
		M = value;
	}

	public void A(double value) {
		A = value;
	}

	public double m() {
		return m;
	}

	public double M() {
		return M;
	}

	public double A() {
		return A;
	}
}
