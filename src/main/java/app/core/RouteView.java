package app.core;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import M.geom.Rect2;
import app.reflect.Node;

/**
 * Shows the route of a selected node and an optional highlight over a graph.
 */
class RouteView {

	boolean showing;
	boolean highlightEnabled;
	RouteHighlight highlight;
	Node nodeId;
	GraphController controller;

	boolean isHighlightEnabled() {
		return highlightEnabled;
	}

	GraphController getController() {
		return controller;
	}

	void draw(Graphics2D g, RouteHighlight h) {
		Rect2 r = h.getRect();
		g.draw(new Rectangle2D.Double(r.x(), r.y(), r.width(), r.height()));
	}

	/**
	 * Draws the outline of the cell.
	 */
	void draw(Graphics2D g, GraphCell cell) {
		g.draw(getShape(cell));
	}

	Shape getShape(GraphCell cell) {
		return cell.getBounds();
	}
}
