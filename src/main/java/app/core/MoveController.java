package app.core;

import java.util.List;
import java.util.Set;

import app.geometry.Point;
import app.graph.Bounds;

/**
 * Moves nodes, edges and bends of a view, snapping to its grid.
 */
interface MoveController {

	MagnifiedItem getListener();

	void select(EditorContext view);

	void beginMove(Point start, List nodes, List edges, Set bends, Bounds bounds);

	Point snapToGrid(Point p);

	void cancel();
}
