package app.layout.orthogonal.labels;

import M.v.G;
import M.v.MP;

import java.util.Comparator;

/** Orders an edge's labels from source to target: source-side, centre, then the rest. */
class o implements Comparator<MP> {
	public int compare(MP a, MP b) {
		return rank(a.M_6()) - rank(b.M_6());
	}

	private static int rank(G g) {
		return g.A_3() ? 1 : g.l() ? 0 : 2;
	}
}
