package M.m;

import java.util.ArrayList;

/** A list of nodes. */
public class NodeList extends ArrayList<Node> {
	public NodeCursor nodes() {
		return new Cursor(this);
	}
}
