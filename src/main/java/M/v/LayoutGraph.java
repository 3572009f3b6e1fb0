package M.v;

import M.A.Size;
import M.m.Cursor;
import M.m.DataProvider;
import M.m.Edge;
import M.m.EdgeCursor;
import M.m.Node;
import M.m.NodeCursor;
import M.m.NodeMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A layout graph: nodes with boxes, edges whose end points are the centres of their end nodes'
 * boxes, and data providers registered by key.
 */
public class LayoutGraph {
	private final ArrayList<Node> nodes = new ArrayList<>();
	private final ArrayList<Edge> edges = new ArrayList<>();
	private final HashMap<Node, double[]> boxes = new HashMap<>();
	private final HashMap<Object, DataProvider> providers = new HashMap<>();

	/** Adds a node with the box (x, y, width, height). */
	public Node createNode(double x, double y, double width, double height) {
		Node n = new Node();
		nodes.add(n);
		boxes.put(n, new double[] {x, y, width, height});
		return n;
	}

	public Edge createEdge(Node source, Node target) {
		Edge e = new Edge(source, target);
		edges.add(e);
		return e;
	}

	public void removeEdge(Edge e) {
		edges.remove(e);
		e.remove();
	}

	public DataProvider getDataProvider(Object key) {
		return providers.get(key);
	}

	public void addDataProvider(Object key, DataProvider provider) {
		providers.put(key, provider);
	}

	public void removeDataProvider(Object key) {
		providers.remove(key);
	}

	public M.m.EdgeMap createEdgeMap() {
		return new M.m.EdgeMap();
	}

	/** Disposes an edge map made by createEdgeMap. */
	public void disposeEdgeMap(M.m.EdgeMap map) {
		map.clear();
	}

	public NodeMap createNodeMap() {
		return new NodeMap();
	}

	/** Disposes a node map made by createNodeMap. */
	public void disposeNodeMap(NodeMap map) {
		map.clear();
	}

	public EdgeCursor edges() {
		return new Cursor(edges);
	}

	public Edge[] getEdgeArray() {
		return edges.toArray(new Edge[0]);
	}

	public NodeCursor nodes() {
		return new Cursor(nodes);
	}

	/** The edge's label layouts: this graph keeps none. */
	public EdgeLabelLayout[] getLabelLayouts(Edge edge) {
		return null;
	}

	public double getX(Node n) {
		return boxes.get(n)[0];
	}

	public double getY(Node n) {
		return boxes.get(n)[1];
	}

	public double getWidth(Node n) {
		return boxes.get(n)[2];
	}

	public double getHeight(Node n) {
		return boxes.get(n)[3];
	}

	public M.A.Point getSourcePoint(Edge e) {
		return centre(e.source());
	}

	public M.A.Point getTargetPoint(Edge e) {
		return centre(e.target());
	}

	private M.A.Point centre(Node n) {
		double[] b = boxes.get(n);
		return new M.A.Point(b[0] + b[2] / 2, b[1] + b[3] / 2);
	}

	/** Moves the node's box so that its top-left corner is p. */
	public void setLocation(Node n, M.A.Point p) {
		double[] b = boxes.get(n);
		b[0] = p.x;
		b[1] = p.y;
	}

	/** Sets the node's width and height, keeping its top-left corner. */
	public void setSize(Node n, Size size) {
		double[] b = boxes.get(n);
		b[2] = size.width;
		b[3] = size.height;
	}
}
