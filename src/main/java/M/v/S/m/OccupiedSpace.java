package M.v.S.m;

import M.m.CellList;
import M.m.Node;
import M.v.LayoutGraph;

/** The source of the rectangles (M.A.Rectangle) a node occupies. */
public interface OccupiedSpace {
	CellList getBoxes(LayoutGraph graph, Node node);
}
