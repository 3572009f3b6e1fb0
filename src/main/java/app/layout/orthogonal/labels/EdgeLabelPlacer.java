package app.layout.orthogonal.labels;

import M.A.a;
import M.A.g;
import M.S.MI;
import M.S.m8;
import M.m.L;
import M.m.V;
import M.m.Y;
import M.m.j;
import M.m.y;
import M.v.G;
import M.v.H;
import M.v.MP;
import M.v.Mj;
import M.v.i.W;
import M.v.i.s;
import M.v.mP;
import M.v.mV;
import M.v.mp;
import M.v.mx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Places edge labels that are represented by nodes of the layout graph.
 */
public class EdgeLabelPlacer implements M.v.i.S {
	/**
	 * Key under which labelByEdge is published on the graph from initialize until dispose.
	 */
	public static final Object EDGE_LABEL_REF = "EDGE_LABEL_REF";

	/**
	 * Gap kept between a moved label and whatever it collides with. It is also the grow amount in
	 * expandBounds.
	 */
	private static final double DEFAULT_MARGIN = 5d;

	/**
	 * Codes returned by classifyPosition. SIDE_CENTER leaves the target position unchanged.
	 */
	private static final int SIDE_NORTH = 0;
	private static final int SIDE_SOUTH = 1;
	private static final int SIDE_EAST = 2;
	private static final int SIDE_WEST = 3;
	private static final int SIDE_CENTER = 4;

	protected i nodeInfo;

	protected W owner;
	protected H graph;
	protected j edgesByNode;
	protected M.m.m_2 labelByEdge;
	protected mV labelModel;
	protected j nodeBounds;
	protected Y labelFlags;
	protected boolean inUpdate = false;
	protected int spacing;
	protected mx labelAdjuster;
	protected List allLabels = new ArrayList();

	/**
	 * Checks the map registered on the graph for an entry at either end of the edge. A missing map
	 * counts as no labels.
	 */
	private static boolean hasLabels(M.m.S edge, H graph) {
		V edgesToLabels = graph.M(M.v.S.v.z.o);
		return edgesToLabels != null
				&& (edgesToLabels.get(edge.m_4()) != null || edgesToLabels
						.get(edge.M_6()) != null);
	}

	/**
	 * Edges without an entry in edgesToLabels are skipped. labelModel comes from the first edge
	 * that has at least one model and stays null if no edge has one.
	 */
	public void initialize(final W owner, V edgesToLabels, int spacing) {
		this.owner = owner;
		this.spacing = spacing;
		graph = (H) owner.M();
		edgesByNode = graph.M_25();
		labelByEdge = graph.M_22();
		labelModel = null;
		labelFlags = MI.M_11();
		graph.M(EDGE_LABEL_REF, labelByEdge);

		for (M.m.t it = graph.M_21(); it.M_4(); it.A()) {
			M.m.S edge = it.M_8();
			boolean edgeOrig = hasLabels(edge, graph);

			MP[] edgeLabels = (MP[]) edgesToLabels.get(edge);
			if (edgeLabels == null)
				continue;

			ArrayList edgeLabelList = new ArrayList(edgeLabels.length);
			for (int i = 0; i < edgeLabels.length; ++i) {
				// A label is flagged true only if hasLabels found no entry for either end of its
				// edge.
				labelFlags.M(edgeLabels[i], !edgeOrig);
				edgeLabelList.add(edgeLabels[i]);
			}
			allLabels.addAll(edgeLabelList);
			// Sorting happens before storing because placeSplitLabels assigns labels to new edges
			// by list index.
			m8.M(edgeLabelList, new o());

			edgesByNode.M(edge, edgeLabelList);
			if (labelModel == null) {
				mP[] models = graph.M_12(edge);
				if (models != null && models.length > 0) {
					labelModel = models[0].M();
				}
			}
		}

		owner.M(this);
		labelAdjuster = new mx();
	}

	public void setNodeBounds(j nodeBounds) {
		this.nodeBounds = nodeBounds;
	}

	public void setNodeInfo(i nodeInfo) {
		this.nodeInfo = nodeInfo;
	}

	/**
	 * Sets labelFlags to null, which placeLabels then treats as no label skipped.
	 */
	public void dispose() {
		graph.M_28(EDGE_LABEL_REF);
		graph.M(edgesByNode);
		graph.M(labelByEdge);
		labelFlags = null;
		owner.m(this);
	}

	public void updateLabelSizes() {
		// Any onEdgeSplit call made while this flag is set goes to placeSplitLabels instead of
		// splitEdgeList.
		inUpdate = true;
		M.m.S[] edges = graph.M_19();
		for (int i = 0; i < edges.length; ++i) {
			M.m.S edge = edges[i];
			// Skips edges for which owner.M_12 is true and edges without labels. A degree of 0 is
			// never passed to nodeInfo.
			if (!owner.M_12(edge)) {
				ArrayList labels = (ArrayList) edgesByNode.get(edge);
				if (labels != null) {
					int degree = labels.size();
					if (degree != 0) {
						nodeInfo.M_20(edge, degree);
					}
				}
			}
		}
		inUpdate = false;
	}

	/**
	 * Grows r by DEFAULT_MARGIN on every side, then stretches it to include p. For example, r =
	 * (10,10,20,10) and p = (50,15) give (5,5,30,20) and then (5,5,45,20).
	 */
	private static g expandBounds(g r, M.A.j p) {
		g rbox = new g(r.A() - DEFAULT_MARGIN, r.i()
				- DEFAULT_MARGIN, r.M_4() + 2 * DEFAULT_MARGIN,
				r.m() + 2 * DEFAULT_MARGIN);

		double xmin = Math.min(rbox.A(), p.M());
		double ymin = Math.min(rbox.i(), p.m());
		double xmax = Math.max(rbox.A() + rbox.M_4(), p.M());
		double ymax = Math.max(rbox.i() + rbox.m(), p.m());

		return new g(xmin, ymin, xmax - xmin, ymax - ymin);
	}

	/**
	 * Runs four passes in a fixed order. First, left nodes and then right nodes are sorted with
	 * M_2(side, false) and pushed toward the far end. Then both sets are re-sorted with M_2(side,
	 * true) and pulled back toward the pivot. Each moved box is recorded in occupied, so labels
	 * handled later in the same pass avoid it. Only after all passes does placeLabel run.
	 */
	public void placeLabels(M.v.S.m.j labelPlacer) {
		M.m.H left = new M.m.H();
		M.m.H right = new M.m.H();
		y occupied = new y();
		M.m.m_2 boundsOfLabel = MI.M();
		M.m.m_2 side = MI.M();

		for (L nit = graph.M_20(); nit.M_4(); nit.A()) {
			M.m.v v = nit.M_7();

			//Find occupied space
			M.m.n it = labelPlacer.M(graph, v).M_8();
			while (it.M_4()) {
				g r = (g) it.M_5();
				boundsOfLabel.M(v, occupied.i(r));
				it.A();
			}

			MP label = labelOf(v);
			if (label != null) {
				if (nodeInfo.M_16(v.i_3()).m_4()) {
					left.add(v);
					side.M(v, graph.m_12(v));
				} else {
					right.add(v);
					side.M(v, graph.v_3(v));
				}
			}
		}

		//Halo bounds stored at the graph are excluded from the labelable region.
		V halos = graph.M("y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY");
		// For each edge where nodeInfo.m_4 is false and a halo exists, the rectangle spans both
		// end points and a corner offset from the source point by the halo extents. The direction
		// of the offset depends on the edge orientation.
		if (halos != null) {
			M.m.t it = graph.M_21();
			while (it.M_4()) {
				M.m.S e = it.M_8();
				if (!nodeInfo.m_4(e)) {
					M.A.j srcP = graph.i_5(e);
					M.A.j tgtP = graph.A_7(e);
					O o = nodeInfo.M_16(e);
					mp halo =
						(mp) halos.get(e);
					if (halo != null) {

						//calculate a simple rectangle
						g r = null;
						if (O.S.m(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.M - halo.A,
									srcP.A
										+ halo.i);
						} else if (O.n.m(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.M - halo.A,
									srcP.A - halo.v);
						} else if (O.v.m(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.M
										+ halo.S,
									srcP.A - halo.v);
						} else if (O.m.m(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.M
										+ halo.S,
									srcP.A
										+ halo.i);
						}

						// Rectangles with zero width or height are not added to occupied.
						if (r != null && r.m() > 0 && r.M_4() > 0)
							occupied.add(r);
					}
				}
				it.A();
			}
		}

		M_2 comparator = new M_2(side, false);
		left.sort(comparator);
		L it2;
		M.m.v actNode;

		// Move labels towards the far end as far as the occupied space allows.
		for (it2 = left.M_12(); it2.M_4(); it2.A()) {
			actNode = it2.M_7();
			MP label = labelOf(actNode);
			// Only this first pass reads labelFlags. Labels flagged false in initialize keep their
			// box here. A null labelFlags means no label is skipped.
			boolean ignore =
				labelFlags != null && !labelFlags.getBool(label);
			if (!ignore) {
				byte sideLabelPlacement = label.M_6().n();
				M.m.S pivot = null;
				M.m.S farEnd = null;
				if (nodeInfo.m_4(actNode.i_3())) {
					pivot = actNode.A_3();
					farEnd = actNode.i_3();
				} else {
					pivot = actNode.i_3();
					farEnd = actNode.A_3();
				}

				// A box moves only when the placement code is 1 or 2 and the pivot's M_13 string
				// matches the one tested. All other labels keep their box for this pass.
				if (sideLabelPlacement == 1) {
					if (nodeInfo.M_13(pivot).equals(">")) {
						g r =
							(g) occupied.m_6(
								(M.m.O) boundsOfLabel.get(actNode));
						double farEndExtend =
							graph.m_12(
								farEnd.M_6())
								+ graph.A_6(
									farEnd.M_6());
						g bbox = expandBounds(r, graph.i_5(pivot));
						g rbox =
							new g(
								farEndExtend,
								bbox.i(),
								bbox.A()
									+ bbox.M_4()
									- farEndExtend,
								bbox.m());
						y collisions = filterOverlapping(rbox, occupied);

						M.m.n it3 = collisions.M_8();

						double minFarEndExtend = farEndExtend;
						while (it3.M_4()) {
							g min = (g) it3.M_5();
							minFarEndExtend =
								Math.max(
									minFarEndExtend,
									min.A()
										+ min.M_4());
							it3.A();
						}

						// Moves the label to just past the furthest collision, but never beyond
						// its current x. For example, farEndExtend 100, a collision ending at 120
						// and r.A() 200 give x = 125.
						double farEndDist =
							minFarEndExtend
								+ DEFAULT_MARGIN;
						farEndDist =
							Math.min(
								farEndDist,
								r.A());
						g box2 =
							new g(
								farEndDist,
								r.i(),
								r.M_4(),
								r.m());

						boundsOfLabel.M(
							actNode,
							occupied.i(box2));
						graph.M(
							actNode,
							box2.M_5());
					}
				} else if (sideLabelPlacement == 2) {
					if (nodeInfo.M_13(pivot).equals("<")) {
						g r =
							(g) occupied
								.m_6(
									(M.m.O) boundsOfLabel
										.get(actNode));
						double nodeXExtend = graph.m_12(pivot.M_6())
							+ graph.A_6(pivot.M_6());
						g bbox = expandBounds(r, graph.i_5(pivot));
						g rbox =
							new g(
								nodeXExtend,
								bbox.i(),
								bbox.A()
									+ bbox.M_4()
									- nodeXExtend,
								bbox.m());
						y collisions = filterOverlapping(rbox, occupied);
						M.m.n it3 = collisions.M_8();
						double minNodeXExtend = nodeXExtend;
						while (it3.M_4()) {
							g min = (g) it3.M_5();
							minNodeXExtend =
								Math.max(
									minNodeXExtend,
									min.A()
										+ min.M_4());
							it3.A();
						}

						double nodeXDist =
							minNodeXExtend
								+ DEFAULT_MARGIN;
						nodeXDist =
							Math.min(
								nodeXDist,
								r.A());
						g box2 =
							new g(
								nodeXDist,
								r.i(),
								r.M_4(),
								r.m());

						boundsOfLabel.M(
							actNode,
							occupied.i(box2));
						graph.M(
							actNode,
							box2.M_5());
					}
				}
			}
		}

		right.sort(comparator);
		for (it2 = right.M_12(); it2.M_4(); it2.A()) {
			actNode = it2.M_7();
			byte sideLabelPlacement =
				labelOf(actNode).M_6().n();
			M.m.S pivot = null;
			M.m.S farEnd = null;
			if (nodeInfo.m_4(actNode.i_3())) {
				pivot = actNode.A_3();
				farEnd = actNode.i_3();
			} else {
				pivot = actNode.i_3();
				farEnd = actNode.A_3();
			}
			if (sideLabelPlacement == 1) {
				if (nodeInfo.M_13(pivot).equals("_")) {
					g r =
						(g) occupied.m_6(
							(M.m.O) boundsOfLabel.get(actNode));
					double farEndExtend =
						graph.v_3(farEnd.M_6()) + graph.S_3(farEnd.M_6());
					g bbox = expandBounds(r, graph.i_5(pivot));
					g rbox =
						new g(
							bbox.A(),
							farEndExtend,
							bbox.M_4(),
							bbox.i() + bbox.m() - farEndExtend);
					y collisions = filterOverlapping(rbox, occupied);

					M.m.n it3 = collisions.M_8();

					double minFarEndExtend = farEndExtend;
					while (it3.M_4()) {
						g min = (g) it3.M_5();
						minFarEndExtend =
							Math.max(
								minFarEndExtend,
								min.i()
									+ min.m());
						it3.A();
					}

					double farEndDist = minFarEndExtend + DEFAULT_MARGIN;
					farEndDist = Math.min(farEndDist, r.i());
					g box2 =
						new g(
							r.A(),
							farEndDist,
							r.M_4(),
							r.m());

					boundsOfLabel.M(actNode, occupied.i(box2));
					graph.M(actNode, box2.M_5());
				}
			} else if (sideLabelPlacement == 2) {
				if (nodeInfo.M_13(pivot).equals("^")) {
					g r =
						(g) occupied.m_6(
							(M.m.O) boundsOfLabel.get(actNode));
					double nodeXExtend =
						graph.v_3(pivot.M_6()) + graph.S_3(pivot.M_6());
					g bbox = expandBounds(r, graph.i_5(pivot));
					g rbox =
						new g(
							bbox.A(),
							nodeXExtend,
							bbox.M_4(),
							bbox.i() + bbox.m() - nodeXExtend);
					y collisions = filterOverlapping(rbox, occupied);

					M.m.n it3 = collisions.M_8();

					double minNodeXExtend = nodeXExtend;
					while (it3.M_4()) {
						g min = (g) it3.M_5();
						minNodeXExtend =
							Math.max(
								minNodeXExtend,
								min.i()
									+ min.m());
						it3.A();
					}

					double nodeXDist = minNodeXExtend + DEFAULT_MARGIN;
					nodeXDist = Math.min(nodeXDist, r.i());
					g box2 =
						new g(
							r.A(),
							nodeXDist,
							r.M_4(),
							r.m());

					boundsOfLabel.M(actNode, occupied.i(box2));
					graph.M(actNode, box2.M_5());
				}
			}
		}

		comparator = new M_2(side, true);
		left.sort(comparator);
		// Move labels back towards the pivot end as far as the occupied space allows.
		for (it2 = left.M_12(); it2.M_4(); it2.A()) {
			actNode = it2.M_7();
			byte sideLabelPlacement =
				labelOf(actNode).M_6().n();
			boolean left2 = nodeInfo.m_4(actNode.i_3());

			M.m.S pivot =
				(left2) ? actNode.A_3() : actNode.i_3();
			M.m.S farEnd =
				(nodeInfo.m_4(actNode.i_3())) ? actNode.i_3()
					: actNode.A_3();
			if (sideLabelPlacement == 2) {
				if (nodeInfo.M_13(pivot).equals(">")) {
					g r =
						(g) occupied.m_6(
							(M.m.O) boundsOfLabel.get(actNode));
					double nodeXExtend = graph.m_12(pivot.M_6());
					g bbox = expandBounds(r, graph.i_5(pivot));
					g rbox =
						new g(
							bbox.A(),
							bbox.i(),
							nodeXExtend - bbox.A(),
							bbox.m());
					y collisions = filterOverlapping(rbox, occupied);

					M.m.n it3 = collisions.M_8();

					double maxNodeXExtend = nodeXExtend;
					while (it3.M_4()) {
						g min = (g) it3.M_5();
						maxNodeXExtend =
							Math.min(
								maxNodeXExtend,
								min.A());
						it3.A();
					}
					// Moves the label up to the nearest collision minus the margin and its own
					// width, but never below its current x. For example, nodeXExtend 300, a
					// collision starting at 250 and width 40 give 205; with r.A() 125 the result
					// stays 205.
					double farEndDist =
						maxNodeXExtend
							- DEFAULT_MARGIN
							- r.M_4();
					farEndDist =
						Math.max(
							farEndDist,
							r.A());
					g box2 =
						new g(
							farEndDist,
							r.i(),
							r.M_4(),
							r.m());

					boundsOfLabel.M(actNode, occupied.i(box2));
					graph.M(actNode, box2.M_5());
				}
			} else if (sideLabelPlacement == 1) {
				if (nodeInfo.M_13(pivot).equals("<")) {
					g r =
						(g) occupied.m_6(
							(M.m.O) boundsOfLabel.get(actNode));
					double farEndExtend = graph.m_12(farEnd.M_6());
					g bbox = expandBounds(r, graph.i_5(pivot));
					g rbox =
						new g(
							bbox.A(),
							bbox.i(),
							farEndExtend - bbox.A(),
							bbox.m());
					y collisions = filterOverlapping(rbox, occupied);
					M.m.n it3 = collisions.M_8();
					double maxFarEndExtend = farEndExtend;
					while (it3.M_4()) {
						g mi = (g) it3.M_5();
						maxFarEndExtend =
							Math.min(
								maxFarEndExtend,
								mi.A());
						it3.A();
					}
					double farEndDist =
						maxFarEndExtend
							- DEFAULT_MARGIN
							- r.M_4();
					farEndDist =
						Math.max(
							farEndDist,
							r.A());
					g box2 =
						new g(
							farEndDist,
							r.i(),
							r.M_4(),
							r.m());

					boundsOfLabel.M(actNode, occupied.i(box2));
					graph.M(actNode, box2.M_5());
				}
			}
		}

		right.sort(comparator);
		for (it2 = right.M_12(); it2.M_4(); it2.A()) {
			actNode = it2.M_7();
			byte sideLabelPlacement =
				labelOf(actNode).M_6().n();
			boolean left2 = nodeInfo.m_4(actNode.i_3());

			M.m.S pivot =
				(left2) ? actNode.A_3() : actNode.i_3();
			M.m.S farEnd =
				(nodeInfo.m_4(actNode.i_3())) ? actNode.i_3()
					: actNode.A_3();
			if (sideLabelPlacement == 1) {
				if (nodeInfo.M_13(pivot).equals("^")) {
					g r =
						(g) occupied.m_6(
							(M.m.O) boundsOfLabel.get(actNode));
					double farEndExtend = graph.v_3(farEnd.M_6());
					g bbox = expandBounds(r, graph.i_5(pivot));
					g rbox =
							new g(
									bbox.A(),
									bbox.i(),
									bbox.M_4(),
									farEndExtend - bbox.i());
					y collisions = filterOverlapping(rbox, occupied);

					M.m.n it3 = collisions.M_8();

					double maxFarEndExtend = farEndExtend;
					while (it3.M_4()) {
						g min = (g) it3.M_5();
						maxFarEndExtend =
							Math.min(
								maxFarEndExtend,
								min.i());
						it3.A();
					}
					double farEndDist =
						maxFarEndExtend - DEFAULT_MARGIN - r.m();
					farEndDist = Math.max(farEndDist, r.i());
					g box2 =
						new g(
							r.A(),
							farEndDist,
							r.M_4(),
							r.m());

					boundsOfLabel.M(actNode, occupied.i(box2));
					graph.M(actNode, box2.M_5());
				}
			} else if (sideLabelPlacement == 2) {
				if (nodeInfo.M_13(pivot).equals("_")) {
					g r =
						(g) occupied.m_6(
							(M.m.O) boundsOfLabel.get(actNode));
					double nodeXExtend = graph.v_3(pivot.M_6());
					g bbox = expandBounds(r, graph.i_5(pivot));
					g rbox =
						new g(
							bbox.A(),
							bbox.i(),
							bbox.M_4(),
							nodeXExtend - bbox.i());
					y collisions = filterOverlapping(rbox, occupied);
					M.m.n it3 = collisions.M_8();
					double maxNodeXExtend = nodeXExtend;
					while (it3.M_4()) {
						g mi = (g) it3.M_5();
						maxNodeXExtend =
							Math.min(
								maxNodeXExtend,
								mi.i());
						it3.A();
					}
					double farEndDist =
						maxNodeXExtend - DEFAULT_MARGIN - r.m();
					farEndDist = Math.max(farEndDist, r.i());
					g box2 =
						new g(
							r.A(),
							farEndDist,
							r.M_4(),
							r.m());

					boundsOfLabel.M(actNode, occupied.i(box2));
					graph.M(actNode, box2.M_5());
				}
			}
		}

		for (it2 = graph.M_20(); it2.M_4(); it2.A()) {
			actNode = it2.M_7();
			MP label = labelOf(actNode);
			if (label != null) {
				placeLabel(label, actNode);
				nodeInfo.i(actNode);
			}
		}
	}

	private static g unionBounds(M.A.j one, M.A.j two, double x, double y) {
		double minX = Math.min(Math.min(one.M, two.M), x);
		double maxX = Math.max(Math.max(one.M, two.M), x);
		double minY = Math.min(Math.min(one.A, two.A), y);
		double maxY = Math.max(Math.max(one.A, two.A), y);

		return new g(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * A box counts as a collision if it intersects rbox or if either box contains the other.
	 */
	private y filterOverlapping(g rbox, y occupied) {
		y collisions = new y();

		for (M.m.n it3 = occupied.M_8(); it3.M_4(); it3.A()) {
			g rb = ((M.A.L) it3.M_5()).M_6();
			if (g.M_8(rb, rbox) || rb.M_7(rbox)
					|| rbox.M_7(rb))

				collisions.add(rb);
		}

		return collisions;
	}

	/**
	 * While updateLabelSizes runs, a split places labels on the new nodes. At all other times it
	 * only redistributes the label lists.
	 */
	public void onEdgeSplit(M.m.S oldEdge, M.m.S[] newEdges) {
		if (inUpdate) {
			placeSplitLabels(oldEdge, newEdges);
		} else {
			splitEdgeList(oldEdge, newEdges);
		}
	}

	/**
	 * Does nothing without a list, with an empty list, or with fewer than two new edges. Labels
	 * are sorted by their G flags into right, all and left.
	 */
	public void splitEdgeList(M.m.S oldEdge, M.m.S[] newEdges) {
		ArrayList edgeLabels = (ArrayList) edgesByNode.get(oldEdge);

		if (edgeLabels == null || edgeLabels.isEmpty() || newEdges.length < 2) {
			return;
		}

		ArrayList left = new ArrayList();
		ArrayList right = new ArrayList();
		ArrayList all = new ArrayList();

		for (Iterator it = edgeLabels.iterator(); it.hasNext();) {
			MP label = (MP) it.next();
			label.M_6().n();
			G lf = label.M_6();
			boolean leftLabel =
				lf.A_3();

			if (leftLabel)
				right.add(label);
			else if (!lf.l() && !lf.A_3())
				all.add(label);
			else {
				left.add(label);
			}
		}

		// With two new edges, the "all" labels join the right list on the second edge.
		if (newEdges.length == 2) {
			edgesByNode.M(newEdges[0], left);
			right.addAll(all);
			edgesByNode.M(newEdges[1], right);
		} else {
			M.m.S firstDart = newEdges[0];
			M.m.S lastDart = newEdges[newEdges.length - 1];
			// The middle index is (n+1)/2-1, for example 1 for n = 3 or 4 and 2 for n = 5.
			M.m.S middleDart = newEdges[(newEdges.length + 1) / 2 - 1];
			edgesByNode.M(firstDart, left);
			edgesByNode.M(lastDart, all);
			edgesByNode.M(middleDart, right);
		}
	}

	private static M.v.S.t createBox(double length) {
		M.v.S.t b =
			new M.v.S.t();
		b.m(0);
		b.M(0);
		b.A(length);

		return b;
	}

	/**
	 * Places the labels of a split edge at the nodes of the new edges.
	 */
	public void placeSplitLabels(M.m.S oldEdge, M.m.S[] newEdges) {
		// edgesByNode must hold a list for oldEdge, and newEdges must have at least as many
		// entries as there are labels. Label i is attached to the node newEdges[i].M_6().
		ArrayList edgeLabels = (ArrayList) edgesByNode.get(oldEdge);

		Mj side = getSide(oldEdge);
		if (nodeBounds != null && nodeBounds.get(oldEdge) != null) {
			M.v.S.t b = (M.v.S.t) nodeBounds.get(oldEdge);
			int labelLength = 0;

			for (int i = 0; i < edgeLabels.size(); ++i) {
				MP label = (MP) edgeLabels.get(i);
				if (labelAdjuster != null) {
					labelAdjuster.M(graph, label, side);
				}
				// Sums the label height or width, chosen by side.m_4(), each floored to an int.
				labelLength +=
					(int) Math
						.floor((side.m_4()) ? label
							.m() : label.A());
			}

			int nodeY =
				(int) Math.ceil(Math.max(
					b.M() + b.A(),
					b.m()));

			// distribute the free length evenly in multiples of the spacing
			if (nodeY > labelLength) {
				// Integer arithmetic, so spacing must be non-zero. For example, spacing 10, nodeY
				// 100, labelLength 30 and 2 labels give delta 20 and add 40. The first new edge
				// then gets a box of 60 and the others get 20.
				int delta =
					spacing
						* ((nodeY - labelLength)
							/ ((edgeLabels.size() + 1) * spacing));
				int add =
					nodeY - (edgeLabels.size() + 1) * delta;

				for (int i = 0; i < newEdges.length; ++i) {
					int max = (i == 0) ? delta + add : delta;
					nodeBounds.M(
						newEdges[i],
						createBox(max));
				}
			}
		}

		for (int i = 0; i < edgeLabels.size(); ++i) {
			M.m.v n = newEdges[i].M_6();
			owner.m_5(n);
			MP label = (MP) edgeLabels.get(i);
			labelByEdge.M(n, label);
			a offset = labelOffset(label, oldEdge);
			graph.M(n, offset);
		}
	}

	/**
	 * Returns null when none of the four orientations matches.
	 */
	private Mj getSide(M.m.S e) {
		Mj side;
		O o = nodeInfo.M_16(e);

		if (O.S.m(o))
			side = Mj.A;
		else if (O.n.m(o))
			side = Mj.S;
		else if (O.v.m(o))
			side = Mj.M;
		else if (O.m.m(o))
			side = Mj.i;
		else
			return null;

		return side;
	}

	private a labelOffset(MP label, M.m.S e) {
		Mj side = getSide(e);
		G lf = label.M_6();
		double width = label.A();
		double height = label.m();
		// Adds the non-negative lf.m() to the width for sides Mj.M and Mj.A, and to the height for
		// Mj.i and Mj.S. Nothing is added when lf.E() is true or the side is null.
		if (!lf.E()) {
			if (side == Mj.M || side == Mj.A) {
				width += Math.max(0d, lf.m());
			}
			if (side == Mj.i || side == Mj.S)
				height += Math.max(0d, lf.m());
		}

		a result = new a(width, height);
		return result;
	}

	/**
	 * Computes the label's top-left corner from the pivot's coordinate, then stores its center.
	 * For example, yMinimum 100, offset 5 and labelH 20 give a NORTH targetY of 75 and a center y
	 * of 85.
	 */
	private void placeLabel(MP label, M.m.v node) {
		M.m.S pivot = resolveNode(node);
		double xMinimum = graph.i_5(pivot).M();
		double yMinimum = graph.i_5(pivot).m();
		G lf = label.M_6();
		int last = classifyPosition(pivot, lf);
		double labelW = label.A();
		double labelH = label.m();
		double targetX = graph.m_12(node);
		double targetY = graph.v_3(node);
		// Negative values from lf.m() are treated as 0.
		double offset = Math.max(0, lf.m());

		switch (last) {
		case SIDE_NORTH :
			targetY = yMinimum - offset - labelH;
			break;
		case SIDE_SOUTH :
			targetY = yMinimum + offset;
			break;
		case SIDE_EAST :
			targetX = xMinimum + offset;
			break;
		case SIDE_WEST :
			targetX = xMinimum - offset - labelW;
			break;
		default :
			break;
		}

		M.A.j box =
			new M.A.j(targetX + (labelW * 0.5d), targetY
					+ (labelH * 0.5d));
		label.M().m(box);
	}

	private M.m.S resolveNode(M.m.v n) {
		M.m.S result = n.M_6();
		if (nodeInfo.m_4(result)) {
			result = nodeInfo.M(result);
		}
		return result;
	}

	public void updateAll() {
		if (labelAdjuster != null) {
			for (Iterator iterator = allLabels.iterator(); iterator.hasNext();) {
				MP label = (MP) iterator.next();
				labelAdjuster.M(graph, label);
			}
		}
	}

	/**
	 * Code 8 always yields SIDE_CENTER. Codes 16 and 32 map to mirrored sides for opposite
	 * orientations, and any other combination yields SIDE_CENTER.
	 */
	private int classifyPosition(M.m.S pivot, G lf) {
		byte last = lf.h();
		Mj side = getSide(pivot);
		if (last == 8)
			return SIDE_CENTER;
		if ((side == Mj.A
				&& last == 16)
				|| (side == Mj.M
						&& last == 32)) {
			return SIDE_WEST;
		} else if ((side == Mj.A
				&& last == 32)
				|| (side == Mj.M
						&& last == 16)) {
			return SIDE_EAST;
		} else if ((side == Mj.i
				&& last == 32)
				|| (side == Mj.S
						&& last == 16)) {
			return SIDE_NORTH;
		} else if ((side == Mj.i
				&& last == 16)
				|| (side == Mj.S
						&& last == 32)) {
			return SIDE_SOUTH;
		}
		return SIDE_CENTER;
	}

	/**
	 * The first non-null list is reused and extended in place. If every dart has no list, original
	 * is mapped to null.
	 */
	public void mergeEdgeLists(M.m.S[] darts, M.m.S original) {
		ArrayList resultList = null;
		for (int i = 0; i < darts.length; ++i) {
			ArrayList actList = (ArrayList) edgesByNode.get(darts[i]);
			if (actList != null) {
				if (resultList == null)
					resultList = actList;
				else
					resultList.addAll(actList);
			}
		}
		edgesByNode.M(original, resultList);
	}

	public void onSplitEdgeChanged(M.m.S edge, s[] oldDarts, s[] newDarts) {
		//do nothing here
	}

	public void onSplitEdgeAdded(M.m.S edge, s[] strokeEdge, s[] darts) {
		//do nothing here
	}

	private MP labelOf(M.m.v n) {
		return (MP) labelByEdge.get(n);
	}

}
