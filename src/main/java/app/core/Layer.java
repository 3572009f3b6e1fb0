package app.core;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.reflect.Node;

/**
 * A stack of drawables, one of them current, and the preview nodes a drag places on it.
 */
class Layer {

	final List<Drawable> layers = new ArrayList<>();
	int current;
	private final Map<Node, Route> routes = new LinkedHashMap<>();
	final List<Route> placed = new ArrayList<>();

	int currentIndex() {
		return current;
	}

	Drawable layerAt(int index) {
		return layers.get(index);
	}

	/**
	 * Returns a new rectangle holding the union of the sub-layers' bounds; empty (size -1) when
	 * there is none.
	 */
	Rectangle getBaseBounds() {
		Rectangle r = new Rectangle(0, 0, -1, -1);
		for (Drawable d : layers) {
			r.add(d.getBounds());
		}
		return r;
	}

	/**
	 * Drops the preview nodes of an earlier drag.
	 */
	void prepare() {
		routes.clear();
		placed.clear();
	}

	/**
	 * Returns a new node, in no graph, that carries the realizer.
	 */
	Node createNode(Route realizer) {
		Node n = new Node(null);
		routes.put(n, realizer);
		return n;
	}

	/**
	 * Places the node on this layer and returns its realizer.
	 */
	Route addNode(Node node) {
		Route r = routes.get(node);
		placed.add(r);
		return r;
	}

	public void paint(Graphics2D g) {
		if (!layers.isEmpty()) {
			layerAt(current).paint(g);
		}
	}

	public Rectangle getBounds() {
		return getBaseBounds();
	}
}
