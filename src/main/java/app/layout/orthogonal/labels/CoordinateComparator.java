package app.layout.orthogonal.labels;

import M.m.Node;
import M.m.NodeMap;

import java.util.Comparator;

/** Orders label nodes by the coordinate stored for each, ascending or descending. */
class CoordinateComparator implements Comparator<Node> {
	private final NodeMap valueByNode;
	private final boolean descending;

	CoordinateComparator(NodeMap valueByNode, boolean descending) {
		this.valueByNode = valueByNode;
		this.descending = descending;
	}

	public int compare(Node a, Node b) {
		int c = Double.compare((Double) valueByNode.get(a), (Double) valueByNode.get(b));
		return descending ? -c : c;
	}
}
