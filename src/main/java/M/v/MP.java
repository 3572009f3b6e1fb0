package M.v;

/** An edge label: its size, preferred placement and centre. */
public class MP {
	private double w, h;
	private final G placement;
	private final M.A.j centre = new M.A.j(0, 0);

	public MP(double width, double height, G placement) {
		w = width;
		h = height;
		this.placement = placement;
	}

	public G M_6() {
		return placement;
	}

	public double A() {
		return w;
	}

	public double m() {
		return h;
	}

	/** The label's centre; set it with m(M.A.j). */
	public M.A.j M() {
		return centre;
	}

	void size(double width, double height) {
		w = width;
		h = height;
	}
}
