package M.v;

/** A label's preferred placement. */
public class G {
	private final byte n, h;
	private final double m;
	private final boolean E, A_3, l;

	/**
	 * @param n along the edge: 1 toward the source, 2 toward the target, else stays
	 * @param h side code: 8 centred, 16 left of the travel direction, 32 right of it
	 * @param m distance to the edge
	 * @param E true if the distance is not added to the label node's size
	 * @param A_3 centre label
	 * @param l source-side label
	 */
	public G(int n, int h, double m, boolean E, boolean A_3, boolean l) {
		this.n = (byte) n;
		this.h = (byte) h;
		this.m = m;
		this.E = E;
		this.A_3 = A_3;
		this.l = l;
	}

	public byte n() {
		return n;
	}

	public byte h() {
		return h;
	}

	public double m() {
		return m;
	}

	public boolean E() {
		return E;
	}

	public boolean A_3() {
		return A_3;
	}

	public boolean l() {
		return l;
	}
}
