/*
 * Tests EdgeLabelPlacer against a small fake layout. The fixture is one edge e from s at (0,0) to
 * t at (200,0), both 30 by 30, and its owner both splits edges and answers dart questions. start
 * wires the placer: it gives e its orientation and labels, sets the node info and initializes with
 * the fake as splitter. Each test then drives updateLabelSizes, placeLabels, onEdgeSplit,
 * mergeEdgeLists or updateAll and checks sizes, lengths, positions and label lists. JUnit makes a
 * new instance for each test method, so every test gets a fresh graph, fake and placer from the
 * field initializers.
 */
package app.layout.orthogonal.labels;

import static org.junit.Assert.*;

import M.A.Rectangle;
import M.m.CellList;
import M.m.Edge;
import M.m.Node;
import M.v.EdgeLabel;
import M.v.LayoutGraph;
import M.v.PreferredPlacement;

import java.util.*;
import org.junit.Test;

public class EdgeLabelPlacerTest {
	/** A horizontal layout: owner and dart info. A split makes the reversed darts first. */
	static class Layout implements M.v.i.EdgeSplitter, DartInfo {
		final LayoutGraph gr = new LayoutGraph();
		final List<M.v.i.EdgeSplitListener> listeners = new ArrayList<>();
		/**
		 * registered and placed record, in call order, the nodes passed to registerLabelNode and
		 * labelPlaced, so tests can check which label nodes the placer made and finished.
		 */
		final List<Node> registered = new ArrayList<>(), placed = new ArrayList<>();
		final Map<Edge, Orientation> orient = new HashMap<>();
		/**
		 * The keys are the reversed darts a split creates, which is why isReversed reports true
		 * for them.
		 */
		final Map<Edge, Edge> forwardOf = new HashMap<>();
		/**
		 * The forward pieces of the latest split, from source to target; tests find the new label
		 * nodes as their targets.
		 */
		Edge[] split;

		public Object getGraph() { return gr; }
		public void addListener(M.v.i.EdgeSplitListener l) { listeners.add(l); }
		public void removeListener(M.v.i.EdgeSplitListener l) { listeners.remove(l); }
		public boolean skipsLabels(Edge e) { return false; }
		public void registerLabelNode(Node n) { registered.add(n); }

		/**
		 * Replaces e by a chain through k new nodes at (0,0) of size 0: for k = 2 it makes s→n1,
		 * n1→n2 and n2→t with e's orientation, and the reversed n1→s and n2→n1 with m when e has
		 * n, and n otherwise.
		 */
		public void splitEdge(Edge e, int k) {
			Orientation o = orient.get(e);
			Node[] ns = new Node[k + 2];
			ns[0] = e.source();
			ns[k + 1] = e.target();
			gr.removeEdge(e);
			for (int q = 1; q <= k; q++)
				ns[q] = gr.createNode(0, 0, 0, 0);
			Edge[] back = new Edge[k + 2];
			for (int q = 1; q <= k; q++)
				orient.put(back[q] = gr.createEdge(ns[q], ns[q - 1]), o == Orientation.n ? Orientation.m : Orientation.n);
			split = new Edge[k + 1];
			for (int q = 0; q <= k; q++) {
				orient.put(split[q] = gr.createEdge(ns[q], ns[q + 1]), o);
				forwardOf.put(back[q], split[q]);
			}
			// Listeners run over a copy, so one may add or remove listeners while being told of
			// the split without breaking the loop.
			for (M.v.i.EdgeSplitListener l : new ArrayList<>(listeners))
				l.onEdgeSplit(e, split);
		}

		public Orientation getOrientation(Edge e) { return orient.get(e); }
		public boolean isReversed(Edge e) { return forwardOf.containsKey(e); }
		public String getDirection(Edge e) { return orient.get(e) == Orientation.n ? ">" : "<"; }
		public Edge getForwardDart(Edge e) { return forwardOf.get(e); }
		public void labelPlaced(Node n) { placed.add(n); }
	}

	Layout lay = new Layout();
	LayoutGraph gr = lay.gr;
	/**
	 * s spans x 0 to 30 and t spans x 200 to 230, which the expected slide positions below are
	 * based on.
	 */
	Node s = gr.createNode(0, 0, 30, 30), t = gr.createNode(200, 0, 30, 30);
	Edge e = gr.createEdge(s, t);
	M.m.EdgeMap labels = gr.createEdgeMap();
	EdgeLabelPlacer p = new EdgeLabelPlacer();
	/** Each node occupies its own box. */
	M.v.S.m.OccupiedSpace nodeBoxes = (graph, n) -> {
		CellList r = new CellList();
		r.add(new Rectangle(graph.getX(n), graph.getY(n), graph.getWidth(n), graph.getHeight(n)));
		return r;
	};

	/**
	 * Labels are stored in the order given; the placer sorts them itself.
	 */
	void start(EdgeLabel... ls) {
		lay.orient.put(e, Orientation.n);
		labels.set(e, ls);
		p.setNodeInfo(lay);
		p.initialize(lay, labels, 10);
	}

	@Test
	public void placesLabelsOnLabelNodes() {
		EdgeLabel a = new EdgeLabel(40, 20, new PreferredPlacement(1, 16, 5, false, false, true)); // source side, north
		EdgeLabel b = new EdgeLabel(15, 10, new PreferredPlacement(2, 32, 5, false, true, false)); // centre, south
		M.m.EdgeMap bounds = gr.createEdgeMap();
		M.v.S.LengthBox box = new M.v.S.LengthBox();
		box.setLength(100);
		bounds.set(e, box);
		p.setNodeBounds(bounds);
		// The labels go in as b then a, and the registered order below shows the source-side label
		// a is handled first.
		start(b, a);
		p.updateLabelSizes();

		// sorted: a on the first new node, b on the second; node size = label + distance across
		Node d1 = lay.split[0].target(), d2 = lay.split[1].target();
		assertEquals(Arrays.asList(d1, d2), lay.registered);
		assertArrayEquals(new double[] {40, 25, 15, 15},
				new double[] {gr.getWidth(d1), gr.getHeight(d1), gr.getWidth(d2), gr.getHeight(d2)}, 0);
		// length 100, labels 55, spacing 10: delta 10, the first edge takes the rest
		double[] lens = new double[3];
		for (int q = 0; q < 3; q++)
			lens[q] = ((M.v.S.LengthBox) bounds.get(lay.split[q])).getLength();
		// The three lengths add up to the box length of 100.
		assertArrayEquals(new double[] {80, 10, 10}, lens, 0);

		gr.setLocation(d1, new M.A.Point(80, 2.5));
		gr.setLocation(d2, new M.A.Point(150, 7.5));
		p.placeLabels(nodeBoxes);
		// a slides to s's right side 30 + 5, b to t's left side 200 - 5 - 15
		assertEquals(35, gr.getX(d1), 0);
		assertEquals(180, gr.getX(d2), 0);
		// A centre adds half the label width to its node's x: 35 + 20 = 55 for a and 180 + 7.5 =
		// 187.5 for b.
		assertEquals(55, a.getCenter().getX(), 0);
		assertEquals(0, a.getCenter().getY(), 0); // 15 - 5 - 20 + 10
		assertEquals(187.5, b.getCenter().getX(), 0);
		assertEquals(25, b.getCenter().getY(), 0); // 15 + 5 + 5
		// labelPlaced is called once for each label node, in the order they were registered.
		assertEquals(Arrays.asList(d1, d2), lay.placed);

		// dispose undoes initialize: the data provider it added is gone and the placer is off the
		// splitter's listener list.
		p.dispose();
		assertNull(gr.getDataProvider(EdgeLabelPlacer.EDGE_LABEL_REF));
		assertTrue(lay.listeners.isEmpty());
	}

	@Test
	public void labelsAtNodesWithEntriesKeepTheirPlaceInTheFirstPass() {
		// Only s gets an entry, and a sits on the source side next to s.
		gr.addDataProvider(M.v.S.v.LabelKeys.FIXED_LABEL_NODES, key -> key == s ? s : null);
		EdgeLabel a = new EdgeLabel(40, 20, new PreferredPlacement(1, 16, 5, false, false, true));
		start(a);
		p.updateLabelSizes();
		Node d = lay.split[0].target();
		gr.setLocation(d, new M.A.Point(80, 2.5));
		p.placeLabels(nodeBoxes);
		// a stays where its node was put, 80 + 40 / 2 = 100, instead of sliding to s as in the
		// first test, where its centre ends at 55.
		assertEquals(100, a.getCenter().getX(), 0);
	}

	@Test
	public void handsOutAndMergesLabelLists() {
		EdgeLabel src = new EdgeLabel(1, 1, new PreferredPlacement(0, 8, 0, false, false, true));
		EdgeLabel mid = new EdgeLabel(1, 1, new PreferredPlacement(0, 8, 0, false, true, false));
		EdgeLabel rest = new EdgeLabel(1, 1, new PreferredPlacement(0, 8, 0, false, false, false));
		start(rest, mid, src);
		lay.splitEdge(e, 1); // the owner splits outside an update: lists are handed out, no label node made
		Edge[] two = lay.split;
		// With one cut, the source-side label goes to the first piece, and the centre and
		// remaining labels go to the second with mid first, although they came in as rest, mid.
		assertEquals(Arrays.asList(src), p.edgesByNode.get(two[0]));
		assertEquals(Arrays.asList(mid, rest), p.edgesByNode.get(two[1]));
		assertTrue(lay.registered.isEmpty() && p.labelByEdge.isEmpty());
		Edge a = gr.createEdge(s, t), b = gr.createEdge(s, t), c = gr.createEdge(s, t), x = gr.createEdge(s, t);
		// Called by hand with three pieces, each label gets its own piece; e's labels are still
		// handed out even though e was already split once.
		p.onEdgeSplit(e, new Edge[] {a, b, c});
		assertEquals(Arrays.asList(src), p.edgesByNode.get(a));
		assertEquals(Arrays.asList(mid), p.edgesByNode.get(b));
		assertEquals(Arrays.asList(rest), p.edgesByNode.get(c));

		Object first = p.edgesByNode.get(a);
		// x has no list and adds nothing; the lists of a, b and c are joined in order under e.
		p.mergeEdgeLists(new Edge[] {x, a, b, c}, e);
		// The joined list is a's own list object, extended in place rather than copied.
		assertSame(first, p.edgesByNode.get(e));
		assertEquals(Arrays.asList(src, mid, rest), first);
	}

	@Test
	public void updateAllRoundsLabelSizesUp() {
		EdgeLabel a = new EdgeLabel(12.3, 7.5, new PreferredPlacement(0, 8, 0, false, false, false));
		start(a);
		// Sizes go up to the next whole number: 12.3 becomes 13 and 7.5 becomes 8.
		p.updateAll();
		assertEquals(13, a.getWidth(), 0);
		assertEquals(8, a.getHeight(), 0);
	}
}
