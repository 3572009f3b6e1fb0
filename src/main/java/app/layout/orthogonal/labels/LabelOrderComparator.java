package app.layout.orthogonal.labels;

import M.v.EdgeLabel;
import M.v.PreferredPlacement;

import java.util.Comparator;

/** Orders an edge's labels from source to target: source-side, centre, then the rest. */
class LabelOrderComparator implements Comparator<EdgeLabel> {
	public int compare(EdgeLabel a, EdgeLabel b) {
		return rank(a.getPreferredPlacement()) - rank(b.getPreferredPlacement());
	}

	private static int rank(PreferredPlacement g) {
		return g.isAtCenter() ? 1 : g.isAtSource() ? 0 : 2;
	}
}
