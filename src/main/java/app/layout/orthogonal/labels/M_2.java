package app.layout.orthogonal.labels;

import M.m.m_2;
import M.m.v;

import java.util.Comparator;

/** Orders label nodes by the coordinate stored for each, ascending or descending. */
class M_2 implements Comparator<v> {
	private final m_2 valueByNode;
	private final boolean descending;

	M_2(m_2 valueByNode, boolean descending) {
		this.valueByNode = valueByNode;
		this.descending = descending;
	}

	public int compare(v a, v b) {
		int c = Double.compare((Double) valueByNode.get(a), (Double) valueByNode.get(b));
		return descending ? -c : c;
	}
}
