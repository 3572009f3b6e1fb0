package M.v;

import M.A.a;
import M.m.Cursor;
import M.m.L;
import M.m.S;
import M.m.V;
import M.m.m_2;
import M.m.t;
import M.m.v;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A layout graph: nodes with boxes, edges whose end points are the centres of their end nodes'
 * boxes, and data providers registered by key.
 */
public class H {
	private final ArrayList<v> nodes = new ArrayList<>();
	private final ArrayList<S> edges = new ArrayList<>();
	private final HashMap<v, double[]> boxes = new HashMap<>();
	private final HashMap<Object, V> providers = new HashMap<>();

	/** Adds a node with the box (x, y, width, height). */
	public v createNode(double x, double y, double width, double height) {
		v n = new v();
		nodes.add(n);
		boxes.put(n, new double[] {x, y, width, height});
		return n;
	}

	public S createEdge(v source, v target) {
		S e = new S(source, target);
		edges.add(e);
		return e;
	}

	public void removeEdge(S e) {
		edges.remove(e);
		e.remove();
	}

	public V M(Object key) {
		return providers.get(key);
	}

	public void M(Object key, V provider) {
		providers.put(key, provider);
	}

	public void M_28(Object key) {
		providers.remove(key);
	}

	public M.m.j M_25() {
		return new M.m.j();
	}

	/** Disposes an edge map made by M_25. */
	public void M(M.m.j map) {
		map.clear();
	}

	public m_2 M_22() {
		return new m_2();
	}

	/** Disposes a node map made by M_22. */
	public void M(m_2 map) {
		map.clear();
	}

	public t M_21() {
		return new Cursor(edges);
	}

	public S[] M_19() {
		return edges.toArray(new S[0]);
	}

	public L M_20() {
		return new Cursor(nodes);
	}

	/** The edge's label layouts: this graph keeps none. */
	public mP[] M_12(S edge) {
		return null;
	}

	public double m_12(v n) {
		return boxes.get(n)[0];
	}

	public double v_3(v n) {
		return boxes.get(n)[1];
	}

	public double A_6(v n) {
		return boxes.get(n)[2];
	}

	public double S_3(v n) {
		return boxes.get(n)[3];
	}

	public M.A.j i_5(S e) {
		return centre(e.m_4());
	}

	public M.A.j A_7(S e) {
		return centre(e.M_6());
	}

	private M.A.j centre(v n) {
		double[] b = boxes.get(n);
		return new M.A.j(b[0] + b[2] / 2, b[1] + b[3] / 2);
	}

	/** Moves the node's box so that its top-left corner is p. */
	public void M(v n, M.A.j p) {
		double[] b = boxes.get(n);
		b[0] = p.M;
		b[1] = p.A;
	}

	/** Sets the node's width and height, keeping its top-left corner. */
	public void M(v n, a size) {
		double[] b = boxes.get(n);
		b[2] = size.M;
		b[3] = size.A;
	}
}
