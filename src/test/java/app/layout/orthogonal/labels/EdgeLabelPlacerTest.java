package app.layout.orthogonal.labels;

import static org.junit.Assert.*;

import M.A.g;
import M.m.S;
import M.m.v;
import M.m.y;
import M.v.G;
import M.v.H;
import M.v.MP;

import java.util.*;
import org.junit.Test;

public class EdgeLabelPlacerTest {
	/** A horizontal layout: owner and dart info. A split makes the reversed darts first. */
	static class Layout implements M.v.i.W, i {
		final H gr = new H();
		final List<M.v.i.S> listeners = new ArrayList<>();
		final List<v> registered = new ArrayList<>(), placed = new ArrayList<>();
		final Map<S, O> orient = new HashMap<>();
		final Map<S, S> forwardOf = new HashMap<>();
		S[] split;

		public Object M() { return gr; }
		public void M(M.v.i.S l) { listeners.add(l); }
		public void m(M.v.i.S l) { listeners.remove(l); }
		public boolean M_12(S e) { return false; }
		public void m_5(v n) { registered.add(n); }

		public void M_20(S e, int k) {
			O o = orient.get(e);
			v[] ns = new v[k + 2];
			ns[0] = e.m_4();
			ns[k + 1] = e.M_6();
			gr.removeEdge(e);
			for (int q = 1; q <= k; q++)
				ns[q] = gr.createNode(0, 0, 0, 0);
			S[] back = new S[k + 2];
			for (int q = 1; q <= k; q++)
				orient.put(back[q] = gr.createEdge(ns[q], ns[q - 1]), o == O.n ? O.m : O.n);
			split = new S[k + 1];
			for (int q = 0; q <= k; q++) {
				orient.put(split[q] = gr.createEdge(ns[q], ns[q + 1]), o);
				forwardOf.put(back[q], split[q]);
			}
			for (M.v.i.S l : new ArrayList<>(listeners))
				l.onEdgeSplit(e, split);
		}

		public O M_16(S e) { return orient.get(e); }
		public boolean m_4(S e) { return forwardOf.containsKey(e); }
		public String M_13(S e) { return orient.get(e) == O.n ? ">" : "<"; }
		public S M(S e) { return forwardOf.get(e); }
		public void i(v n) { placed.add(n); }
	}

	Layout lay = new Layout();
	H gr = lay.gr;
	v s = gr.createNode(0, 0, 30, 30), t = gr.createNode(200, 0, 30, 30);
	S e = gr.createEdge(s, t);
	M.m.j labels = gr.M_25();
	EdgeLabelPlacer p = new EdgeLabelPlacer();
	/** Each node occupies its own box. */
	M.v.S.m.j nodeBoxes = (graph, n) -> {
		y r = new y();
		r.add(new g(graph.m_12(n), graph.v_3(n), graph.A_6(n), graph.S_3(n)));
		return r;
	};

	void start(MP... ls) {
		lay.orient.put(e, O.n);
		labels.M(e, ls);
		p.setNodeInfo(lay);
		p.initialize(lay, labels, 10);
	}

	@Test
	public void placesLabelsOnLabelNodes() {
		MP a = new MP(40, 20, new G(1, 16, 5, false, false, true)); // source side, north
		MP b = new MP(15, 10, new G(2, 32, 5, false, true, false)); // centre, south
		M.m.j bounds = gr.M_25();
		M.v.S.t box = new M.v.S.t();
		box.A(100);
		bounds.M(e, box);
		p.setNodeBounds(bounds);
		start(b, a);
		p.updateLabelSizes();

		// sorted: a on the first new node, b on the second; node size = label + distance across
		v d1 = lay.split[0].M_6(), d2 = lay.split[1].M_6();
		assertEquals(Arrays.asList(d1, d2), lay.registered);
		assertArrayEquals(new double[] {40, 25, 15, 15},
				new double[] {gr.A_6(d1), gr.S_3(d1), gr.A_6(d2), gr.S_3(d2)}, 0);
		// length 100, labels 55, spacing 10: delta 10, the first edge takes the rest
		double[] lens = new double[3];
		for (int q = 0; q < 3; q++)
			lens[q] = ((M.v.S.t) bounds.get(lay.split[q])).A();
		assertArrayEquals(new double[] {80, 10, 10}, lens, 0);

		gr.M(d1, new M.A.j(80, 2.5));
		gr.M(d2, new M.A.j(150, 7.5));
		p.placeLabels(nodeBoxes);
		// a slides to s's right side 30 + 5, b to t's left side 200 - 5 - 15
		assertEquals(35, gr.m_12(d1), 0);
		assertEquals(180, gr.m_12(d2), 0);
		assertEquals(55, a.M().M(), 0);
		assertEquals(0, a.M().m(), 0); // 15 - 5 - 20 + 10
		assertEquals(187.5, b.M().M(), 0);
		assertEquals(25, b.M().m(), 0); // 15 + 5 + 5
		assertEquals(Arrays.asList(d1, d2), lay.placed);

		p.dispose();
		assertNull(gr.M(EdgeLabelPlacer.EDGE_LABEL_REF));
		assertTrue(lay.listeners.isEmpty());
	}

	@Test
	public void labelsAtNodesWithEntriesKeepTheirPlaceInTheFirstPass() {
		gr.M(M.v.S.v.z.o, key -> key == s ? s : null);
		MP a = new MP(40, 20, new G(1, 16, 5, false, false, true));
		start(a);
		p.updateLabelSizes();
		v d = lay.split[0].M_6();
		gr.M(d, new M.A.j(80, 2.5));
		p.placeLabels(nodeBoxes);
		assertEquals(100, a.M().M(), 0);
	}

	@Test
	public void handsOutAndMergesLabelLists() {
		MP src = new MP(1, 1, new G(0, 8, 0, false, false, true));
		MP mid = new MP(1, 1, new G(0, 8, 0, false, true, false));
		MP rest = new MP(1, 1, new G(0, 8, 0, false, false, false));
		start(rest, mid, src);
		lay.M_20(e, 1); // the owner splits outside an update: lists are handed out, no label node made
		S[] two = lay.split;
		assertEquals(Arrays.asList(src), p.edgesByNode.get(two[0]));
		assertEquals(Arrays.asList(mid, rest), p.edgesByNode.get(two[1]));
		assertTrue(lay.registered.isEmpty() && p.labelByEdge.isEmpty());
		S a = gr.createEdge(s, t), b = gr.createEdge(s, t), c = gr.createEdge(s, t), x = gr.createEdge(s, t);
		p.onEdgeSplit(e, new S[] {a, b, c});
		assertEquals(Arrays.asList(src), p.edgesByNode.get(a));
		assertEquals(Arrays.asList(mid), p.edgesByNode.get(b));
		assertEquals(Arrays.asList(rest), p.edgesByNode.get(c));

		Object first = p.edgesByNode.get(a);
		p.mergeEdgeLists(new S[] {x, a, b, c}, e);
		assertSame(first, p.edgesByNode.get(e));
		assertEquals(Arrays.asList(src, mid, rest), first);
	}

	@Test
	public void updateAllRoundsLabelSizesUp() {
		MP a = new MP(12.3, 7.5, new G(0, 8, 0, false, false, false));
		start(a);
		p.updateAll();
		assertEquals(13, a.A(), 0);
		assertEquals(8, a.m(), 0);
	}
}
