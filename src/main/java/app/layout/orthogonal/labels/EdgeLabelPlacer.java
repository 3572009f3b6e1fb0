/*
 * Keeps an ordered list of edge labels for each edge of a layout graph, registers as a split
 * listener on an EdgeSplitter, and hands those lists on to the new edges whenever an edge is
 * split. While updateLabelSizes runs, split callbacks instead attach each label to a target node
 * of the new edges and size that node to hold the label. placeLabels then slides these label nodes
 * along their edges, away from occupied boxes and halo regions, and finally writes every label's
 * center from its node's position. State is shared through edgesByNode (edge to label list),
 * labelByEdge (node to label) and labelFlags. initialize must run first and setNodeInfo before
 * updateLabelSizes or placeLabels; dispose releases the maps.
 */
package app.layout.orthogonal.labels;

import M.A.Rectangle;
import M.A.Size;
import M.S.Maps;
import M.S.Sorting;
import M.m.BooleanMap;
import M.m.CellList;
import M.m.DataProvider;
import M.m.EdgeMap;
import M.m.NodeCursor;
import M.v.EdgeLabel;
import M.v.EdgeLabelLayout;
import M.v.Insets;
import M.v.LabelAdjuster;
import M.v.LabelModel;
import M.v.LayoutGraph;
import M.v.PreferredPlacement;
import M.v.SegmentSide;
import M.v.i.EdgeSplitter;
import M.v.i.SplitEdgePart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Places edge labels that are represented by nodes of the layout graph.
 */
public class EdgeLabelPlacer implements M.v.i.EdgeSplitListener {
	/**
	 * initialize registers labelByEdge under this key as a graph data provider, and dispose
	 * removes it again.
	 */
	public static final Object EDGE_LABEL_REF = "EDGE_LABEL_REF";

	/**
	 * Added on each side of a label box in expandBounds, and kept as a gap between a moved label
	 * and the nearest collision.
	 */
	private static final double DEFAULT_MARGIN = 5d;

	/**
	 * Codes returned by classifyPosition and switched on in placeLabel. SIDE_CENTER leaves the
	 * node's coordinates as they are.
	 */
	private static final int SIDE_NORTH = 0;
	private static final int SIDE_SOUTH = 1;
	private static final int SIDE_EAST = 2;
	private static final int SIDE_WEST = 3;
	private static final int SIDE_CENTER = 4;

	/**
	 * Must be set through setNodeInfo before updateLabelSizes or placeLabels, because both call it
	 * directly.
	 */
	protected DartInfo nodeInfo;

	protected EdgeSplitter owner;
	protected LayoutGraph graph;
	/**
	 * Maps each edge to an ArrayList of its EdgeLabels. initialize sorts each list with
	 * LabelOrderComparator, and splitEdgeList hands it on to the new edges.
	 */
	protected EdgeMap edgesByNode;
	/**
	 * Maps a label node to the EdgeLabel it carries. placeSplitLabels fills it and labelOf reads
	 * it.
	 */
	protected M.m.NodeMap labelByEdge;
	protected LabelModel labelModel;
	/**
	 * Optional map from edge to M.v.S.LengthBox. When it holds a box for a split edge,
	 * placeSplitLabels writes new boxes for the new edges.
	 */
	protected EdgeMap nodeBounds;
	/**
	 * Per label, true when the FIXED_LABEL_NODES provider had no entry for either end of the
	 * label's edge at initialize. Only the first placeLabels pass skips labels whose flag is
	 * false.
	 */
	protected BooleanMap labelFlags;
	/**
	 * True only during updateLabelSizes. onEdgeSplit uses it to choose between placing labels and
	 * splitting lists.
	 */
	protected boolean inUpdate = false;
	/**
	 * Unit for placeSplitLabels: free length is handed out only in whole multiples of it.
	 */
	protected int spacing;
	protected LabelAdjuster labelAdjuster;
	/**
	 * Every label seen in initialize, in edge order and before sorting. updateAll adjusts each of
	 * them.
	 */
	protected List allLabels = new ArrayList();

	/**
	 * True when the graph has a FIXED_LABEL_NODES provider and that provider returns a non-null
	 * value for the edge's source or its target.
	 */
	private static boolean hasLabels(M.m.Edge edge, LayoutGraph graph) {
		DataProvider edgesToLabels = graph.getDataProvider(M.v.S.v.LabelKeys.FIXED_LABEL_NODES);
		return edgesToLabels != null
				&& (edgesToLabels.get(edge.source()) != null || edgesToLabels
						.get(edge.target()) != null);
	}

	/**
	 * Edges for which edgesToLabels returns null get no list, so later splits and updateLabelSizes
	 * pass over them. Must run before any other method, because it creates the maps they use.
	 */
	public void initialize(final EdgeSplitter owner, DataProvider edgesToLabels, int spacing) {
		this.owner = owner;
		this.spacing = spacing;
		graph = (LayoutGraph) owner.getGraph();
		edgesByNode = graph.createEdgeMap();
		labelByEdge = graph.createNodeMap();
		labelModel = null;
		labelFlags = Maps.createBooleanMap();
		graph.addDataProvider(EDGE_LABEL_REF, labelByEdge);

		for (M.m.EdgeCursor it = graph.edges(); it.ok(); it.next()) {
			M.m.Edge edge = it.edge();
			boolean edgeOrig = hasLabels(edge, graph);

			EdgeLabel[] edgeLabels = (EdgeLabel[]) edgesToLabels.get(edge);
			if (edgeLabels == null)
				continue;

			ArrayList edgeLabelList = new ArrayList(edgeLabels.length);
			for (int i = 0; i < edgeLabels.length; ++i) {
				labelFlags.setBool(edgeLabels[i], !edgeOrig);
				edgeLabelList.add(edgeLabels[i]);
			}
			allLabels.addAll(edgeLabelList);
			// Only the list kept per edge is sorted; allLabels received the labels in their
			// original array order.
			Sorting.sort(edgeLabelList, new LabelOrderComparator());

			edgesByNode.set(edge, edgeLabelList);
			// labelModel comes from the first label layout of the first labelled edge that has any
			// layouts, and stays null if there is none.
			if (labelModel == null) {
				EdgeLabelLayout[] models = graph.getLabelLayouts(edge);
				if (models != null && models.length > 0) {
					labelModel = models[0].getLabelModel();
				}
			}
		}

		// From here until dispose, the owner's split notifications reach onEdgeSplit.
		owner.addListener(this);
		labelAdjuster = new LabelAdjuster();
	}

	public void setNodeBounds(EdgeMap nodeBounds) {
		this.nodeBounds = nodeBounds;
	}

	public void setNodeInfo(DartInfo nodeInfo) {
		this.nodeInfo = nodeInfo;
	}

	/**
	 * After this call labelFlags is null, so the first placeLabels pass no longer skips any label.
	 */
	public void dispose() {
		graph.removeDataProvider(EDGE_LABEL_REF);
		graph.disposeEdgeMap(edgesByNode);
		graph.disposeNodeMap(labelByEdge);
		labelFlags = null;
		owner.removeListener(this);
	}

	/**
	 * Asks nodeInfo to split each labelled edge into as many parts as it has labels. inUpdate is
	 * set around the loop so that split callbacks go to placeSplitLabels instead of splitEdgeList.
	 */
	public void updateLabelSizes() {
		inUpdate = true;
		// The array is taken once, so edges added during the loop are not visited.
		M.m.Edge[] edges = graph.getEdgeArray();
		for (int i = 0; i < edges.length; ++i) {
			M.m.Edge edge = edges[i];
			// Skips edges for which owner.skipsLabels is true and edges without labels. A degree of 0 is
			// never passed to nodeInfo.
			if (!owner.skipsLabels(edge)) {
				ArrayList labels = (ArrayList) edgesByNode.get(edge);
				if (labels != null) {
					int degree = labels.size();
					if (degree != 0) {
						nodeInfo.splitEdge(edge, degree);
					}
				}
			}
		}
		inUpdate = false;
	}

	/**
	 * Grows r by DEFAULT_MARGIN on every side, then stretches it to include p. For example, r =
	 * (10,10,20,20) and p = (50,15) give a grown box (5,5,30,30) and the result (5,5,45,30).
	 */
	private static Rectangle expandBounds(Rectangle r, M.A.Point p) {
		Rectangle rbox = new Rectangle(r.getX() - DEFAULT_MARGIN, r.getY()
				- DEFAULT_MARGIN, r.getWidth() + 2 * DEFAULT_MARGIN,
				r.getHeight() + 2 * DEFAULT_MARGIN);

		double xmin = Math.min(rbox.getX(), p.getX());
		double ymin = Math.min(rbox.getY(), p.getY());
		double xmax = Math.max(rbox.getX() + rbox.getWidth(), p.getX());
		double ymax = Math.max(rbox.getY() + rbox.getHeight(), p.getY());

		return new Rectangle(xmin, ymin, xmax - xmin, ymax - ymin);
	}

	/**
	 * Runs four passes in a fixed order. First, left nodes and then right nodes are sorted with
	 * CoordinateComparator(side, false) and pushed toward the far end. Then both sets are re-sorted
	 * with CoordinateComparator(side, true) and pulled back toward the pivot. Each moved box is
	 * recorded in occupied, so labels handled later in the same pass avoid it. Only after all passes
	 * does placeLabel run.
	 */
	public void placeLabels(M.v.S.m.OccupiedSpace labelPlacer) {
		// left gets label nodes whose first out edge has a horizontal orientation, and right gets
		// all other label nodes.
		M.m.NodeList left = new M.m.NodeList();
		M.m.NodeList right = new M.m.NodeList();
		// Holds every box from labelPlacer plus the halo rectangles. boundsOfLabel keeps each
		// label node's cell so the box can be taken out and put back when it moves.
		CellList occupied = new CellList();
		M.m.NodeMap boundsOfLabel = Maps.createNodeMap();
		// Sort key for CoordinateComparator: x for nodes in left, y for nodes in right.
		M.m.NodeMap side = Maps.createNodeMap();

		for (NodeCursor nit = graph.nodes(); nit.ok(); nit.next()) {
			M.m.Node v = nit.node();

			//Find occupied space
			M.m.ElementCursor it = labelPlacer.getBoxes(graph, v).elements();
			while (it.ok()) {
				Rectangle r = (Rectangle) it.current();
				// When getBoxes yields several boxes for v, all of them stay in occupied, but
				// boundsOfLabel keeps only the cell of the last one.
				boundsOfLabel.set(v, occupied.append(r));
				it.next();
			}

			EdgeLabel label = labelOf(v);
			if (label != null) {
				// Each label node is expected to have an out edge; its first out edge decides the
				// list.
				if (nodeInfo.getOrientation(v.firstOutEdge()).isHorizontal()) {
					left.add(v);
					side.set(v, graph.getX(v));
				} else {
					right.add(v);
					side.set(v, graph.getY(v));
				}
			}
		}

		//Halo bounds stored at the graph are excluded from the labelable region.
		DataProvider halos = graph.getDataProvider("y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY");
		// For each edge where nodeInfo.isReversed is false and a halo exists, the rectangle spans both
		// end points and a corner offset from the source point by the halo extents. The direction
		// of the offset depends on the edge orientation.
		if (halos != null) {
			M.m.EdgeCursor it = graph.edges();
			while (it.ok()) {
				M.m.Edge e = it.edge();
				if (!nodeInfo.isReversed(e)) {
					M.A.Point srcP = graph.getSourcePoint(e);
					M.A.Point tgtP = graph.getTargetPoint(e);
					Orientation o = nodeInfo.getOrientation(e);
					Insets halo =
						(Insets) halos.get(e);
					if (halo != null) {

						//calculate a simple rectangle
						Rectangle r = null;
						if (Orientation.S.is(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.x - halo.left,
									srcP.y
										+ halo.bottom);
						} else if (Orientation.n.is(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.x - halo.left,
									srcP.y - halo.top);
						} else if (Orientation.v.is(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.x
										+ halo.right,
									srcP.y - halo.top);
						} else if (Orientation.m.is(o)) {
							r =
								unionBounds(
									srcP,
									tgtP,
									srcP.x
										+ halo.right,
									srcP.y
										+ halo.bottom);
						}

						// Rectangles with zero width or zero height are not added.
						if (r != null && r.getHeight() > 0 && r.getWidth() > 0)
							occupied.add(r);
					}
				}
				it.next();
			}
		}

		CoordinateComparator comparator = new CoordinateComparator(side, false);
		left.sort(comparator);
		NodeCursor it2;
		M.m.Node actNode;

		// Move labels towards the far end as far as the occupied space allows.
		for (it2 = left.nodes(); it2.ok(); it2.next()) {
			actNode = it2.node();
			EdgeLabel label = labelOf(actNode);
			// Only this first pass reads labelFlags.
			boolean ignore =
				labelFlags != null && !labelFlags.getBool(label);
			if (!ignore) {
				byte sideLabelPlacement = label.getPreferredPlacement().getPlacementAlongEdge();
				M.m.Edge pivot = null;
				M.m.Edge farEnd = null;
				// Pivot and far end swap when the first out edge is reversed, so pivot always
				// names the dart whose source point anchors the label.
				if (nodeInfo.isReversed(actNode.firstOutEdge())) {
					pivot = actNode.lastOutEdge();
					farEnd = actNode.firstOutEdge();
				} else {
					pivot = actNode.firstOutEdge();
					farEnd = actNode.lastOutEdge();
				}

				// A box moves only when the placement code is 1 or 2 and the pivot's direction string
				// matches the one tested. All other labels keep their box for this pass.
				if (sideLabelPlacement == 1) {
					if (nodeInfo.getDirection(pivot).equals(">")) {
						// The label's own box is taken out first, so filterOverlapping cannot
						// report it as a collision with itself.
						Rectangle r =
							(Rectangle) occupied.remove(
								(M.m.ListCell) boundsOfLabel.get(actNode));
						// Right edge of the far end's target node, the lowest x the label may move
						// to.
						double farEndExtend =
							graph.getX(
								farEnd.target())
								+ graph.getWidth(
									farEnd.target());
						Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
						// Strip from the far-end node's right edge to the right side of the
						// label's grown box; anything overlapping it limits the move.
						Rectangle rbox =
							new Rectangle(
								farEndExtend,
								bbox.getY(),
								bbox.getX()
									+ bbox.getWidth()
									- farEndExtend,
								bbox.getHeight());
						CellList collisions = filterOverlapping(rbox, occupied);

						M.m.ElementCursor it3 = collisions.elements();

						double minFarEndExtend = farEndExtend;
						while (it3.ok()) {
							Rectangle min = (Rectangle) it3.current();
							minFarEndExtend =
								Math.max(
									minFarEndExtend,
									min.getX()
										+ min.getWidth());
							it3.next();
						}

						// Moves the label to just past the furthest collision, but never beyond
						// its current x. For example, farEndExtend 100, a collision ending at 120
						// and r.getX() 200 give x = 125.
						double farEndDist =
							minFarEndExtend
								+ DEFAULT_MARGIN;
						farEndDist =
							Math.min(
								farEndDist,
								r.getX());
						Rectangle box2 =
							new Rectangle(
								farEndDist,
								r.getY(),
								r.getWidth(),
								r.getHeight());

						// The moved box goes back into occupied, so labels handled later in this
						// pass avoid it.
						boundsOfLabel.set(
							actNode,
							occupied.append(box2));
						graph.setLocation(
							actNode,
							box2.getLocation());
					}
				} else if (sideLabelPlacement == 2) {
					if (nodeInfo.getDirection(pivot).equals("<")) {
						Rectangle r =
							(Rectangle) occupied
								.remove(
									(M.m.ListCell) boundsOfLabel
										.get(actNode));
						// This branch measures against the pivot's target node rather than the far
						// end's.
						double nodeXExtend = graph.getX(pivot.target())
							+ graph.getWidth(pivot.target());
						Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
						Rectangle rbox =
							new Rectangle(
								nodeXExtend,
								bbox.getY(),
								bbox.getX()
									+ bbox.getWidth()
									- nodeXExtend,
								bbox.getHeight());
						CellList collisions = filterOverlapping(rbox, occupied);
						M.m.ElementCursor it3 = collisions.elements();
						double minNodeXExtend = nodeXExtend;
						while (it3.ok()) {
							Rectangle min = (Rectangle) it3.current();
							minNodeXExtend =
								Math.max(
									minNodeXExtend,
									min.getX()
										+ min.getWidth());
							it3.next();
						}

						double nodeXDist =
							minNodeXExtend
								+ DEFAULT_MARGIN;
						nodeXDist =
							Math.min(
								nodeXDist,
								r.getX());
						Rectangle box2 =
							new Rectangle(
								nodeXDist,
								r.getY(),
								r.getWidth(),
								r.getHeight());

						boundsOfLabel.set(
							actNode,
							occupied.append(box2));
						graph.setLocation(
							actNode,
							box2.getLocation());
					}
				}
			}
		}

		// The same comparator is reused; for right nodes the key is y. This pass and both
		// pull-back passes do not read labelFlags, so every label there may move.
		right.sort(comparator);
		for (it2 = right.nodes(); it2.ok(); it2.next()) {
			actNode = it2.node();
			byte sideLabelPlacement =
				labelOf(actNode).getPreferredPlacement().getPlacementAlongEdge();
			M.m.Edge pivot = null;
			M.m.Edge farEnd = null;
			if (nodeInfo.isReversed(actNode.firstOutEdge())) {
				pivot = actNode.lastOutEdge();
				farEnd = actNode.firstOutEdge();
			} else {
				pivot = actNode.firstOutEdge();
				farEnd = actNode.lastOutEdge();
			}
			if (sideLabelPlacement == 1) {
				if (nodeInfo.getDirection(pivot).equals("_")) {
					Rectangle r =
						(Rectangle) occupied.remove(
							(M.m.ListCell) boundsOfLabel.get(actNode));
					// Vertical counterpart of the left pass: the bottom edge of the far end's
					// target node is the lowest y allowed.
					double farEndExtend =
						graph.getY(farEnd.target()) + graph.getHeight(farEnd.target());
					Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
					Rectangle rbox =
						new Rectangle(
							bbox.getX(),
							farEndExtend,
							bbox.getWidth(),
							bbox.getY() + bbox.getHeight() - farEndExtend);
					CellList collisions = filterOverlapping(rbox, occupied);

					M.m.ElementCursor it3 = collisions.elements();

					double minFarEndExtend = farEndExtend;
					while (it3.ok()) {
						Rectangle min = (Rectangle) it3.current();
						minFarEndExtend =
							Math.max(
								minFarEndExtend,
								min.getY()
									+ min.getHeight());
						it3.next();
					}

					// For example, farEndExtend 100, a collision ending at 140 and r.getY() 200
					// give y = 145.
					double farEndDist = minFarEndExtend + DEFAULT_MARGIN;
					farEndDist = Math.min(farEndDist, r.getY());
					Rectangle box2 =
						new Rectangle(
							r.getX(),
							farEndDist,
							r.getWidth(),
							r.getHeight());

					boundsOfLabel.set(actNode, occupied.append(box2));
					graph.setLocation(actNode, box2.getLocation());
				}
			} else if (sideLabelPlacement == 2) {
				if (nodeInfo.getDirection(pivot).equals("^")) {
					Rectangle r =
						(Rectangle) occupied.remove(
							(M.m.ListCell) boundsOfLabel.get(actNode));
					double nodeXExtend =
						graph.getY(pivot.target()) + graph.getHeight(pivot.target());
					Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
					Rectangle rbox =
						new Rectangle(
							bbox.getX(),
							nodeXExtend,
							bbox.getWidth(),
							bbox.getY() + bbox.getHeight() - nodeXExtend);
					CellList collisions = filterOverlapping(rbox, occupied);

					M.m.ElementCursor it3 = collisions.elements();

					double minNodeXExtend = nodeXExtend;
					while (it3.ok()) {
						Rectangle min = (Rectangle) it3.current();
						minNodeXExtend =
							Math.max(
								minNodeXExtend,
								min.getY()
									+ min.getHeight());
						it3.next();
					}

					double nodeXDist = minNodeXExtend + DEFAULT_MARGIN;
					nodeXDist = Math.min(nodeXDist, r.getY());
					Rectangle box2 =
						new Rectangle(
							r.getX(),
							nodeXDist,
							r.getWidth(),
							r.getHeight());

					boundsOfLabel.set(actNode, occupied.append(box2));
					graph.setLocation(actNode, box2.getLocation());
				}
			}
		}

		// Second comparator mode, used to order both lists for the pull-back passes.
		comparator = new CoordinateComparator(side, true);
		left.sort(comparator);
		// Move labels back towards the pivot end as far as the occupied space allows.
		for (it2 = left.nodes(); it2.ok(); it2.next()) {
			actNode = it2.node();
			byte sideLabelPlacement =
				labelOf(actNode).getPreferredPlacement().getPlacementAlongEdge();
			boolean left2 = nodeInfo.isReversed(actNode.firstOutEdge());

			M.m.Edge pivot =
				(left2) ? actNode.lastOutEdge() : actNode.firstOutEdge();
			M.m.Edge farEnd =
				(nodeInfo.isReversed(actNode.firstOutEdge())) ? actNode.firstOutEdge()
					: actNode.lastOutEdge();
			if (sideLabelPlacement == 2) {
				if (nodeInfo.getDirection(pivot).equals(">")) {
					Rectangle r =
						(Rectangle) occupied.remove(
							(M.m.ListCell) boundsOfLabel.get(actNode));
					// Left edge of the pivot's target node, the highest x the label's box may
					// reach.
					double nodeXExtend = graph.getX(pivot.target());
					Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
					// Strip from the grown box's left side up to that node; overlapping boxes
					// limit the move.
					Rectangle rbox =
						new Rectangle(
							bbox.getX(),
							bbox.getY(),
							nodeXExtend - bbox.getX(),
							bbox.getHeight());
					CellList collisions = filterOverlapping(rbox, occupied);

					M.m.ElementCursor it3 = collisions.elements();

					// Keeps the smallest left x among the collisions, starting from the node's own
					// left edge.
					double maxNodeXExtend = nodeXExtend;
					while (it3.ok()) {
						Rectangle min = (Rectangle) it3.current();
						maxNodeXExtend =
							Math.min(
								maxNodeXExtend,
								min.getX());
						it3.next();
					}
					// Moves the label up to the nearest collision minus the margin and its own
					// width, but never below its current x. For example, nodeXExtend 300, a
					// collision starting at 250 and width 40 give 205; with r.getX() 125 the result
					// stays 205.
					double farEndDist =
						maxNodeXExtend
							- DEFAULT_MARGIN
							- r.getWidth();
					farEndDist =
						Math.max(
							farEndDist,
							r.getX());
					Rectangle box2 =
						new Rectangle(
							farEndDist,
							r.getY(),
							r.getWidth(),
							r.getHeight());

					boundsOfLabel.set(actNode, occupied.append(box2));
					graph.setLocation(actNode, box2.getLocation());
				}
			} else if (sideLabelPlacement == 1) {
				if (nodeInfo.getDirection(pivot).equals("<")) {
					Rectangle r =
						(Rectangle) occupied.remove(
							(M.m.ListCell) boundsOfLabel.get(actNode));
					// Left edge of the far end's target node limits this move.
					double farEndExtend = graph.getX(farEnd.target());
					Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
					Rectangle rbox =
						new Rectangle(
							bbox.getX(),
							bbox.getY(),
							farEndExtend - bbox.getX(),
							bbox.getHeight());
					CellList collisions = filterOverlapping(rbox, occupied);
					M.m.ElementCursor it3 = collisions.elements();
					double maxFarEndExtend = farEndExtend;
					while (it3.ok()) {
						Rectangle mi = (Rectangle) it3.current();
						maxFarEndExtend =
							Math.min(
								maxFarEndExtend,
								mi.getX());
						it3.next();
					}
					double farEndDist =
						maxFarEndExtend
							- DEFAULT_MARGIN
							- r.getWidth();
					farEndDist =
						Math.max(
							farEndDist,
							r.getX());
					Rectangle box2 =
						new Rectangle(
							farEndDist,
							r.getY(),
							r.getWidth(),
							r.getHeight());

					boundsOfLabel.set(actNode, occupied.append(box2));
					graph.setLocation(actNode, box2.getLocation());
				}
			}
		}

		right.sort(comparator);
		for (it2 = right.nodes(); it2.ok(); it2.next()) {
			actNode = it2.node();
			byte sideLabelPlacement =
				labelOf(actNode).getPreferredPlacement().getPlacementAlongEdge();
			boolean left2 = nodeInfo.isReversed(actNode.firstOutEdge());

			M.m.Edge pivot =
				(left2) ? actNode.lastOutEdge() : actNode.firstOutEdge();
			M.m.Edge farEnd =
				(nodeInfo.isReversed(actNode.firstOutEdge())) ? actNode.firstOutEdge()
					: actNode.lastOutEdge();
			if (sideLabelPlacement == 1) {
				if (nodeInfo.getDirection(pivot).equals("^")) {
					Rectangle r =
						(Rectangle) occupied.remove(
							(M.m.ListCell) boundsOfLabel.get(actNode));
					// Top edge of the far end's target node is the highest y the label's box may
					// reach.
					double farEndExtend = graph.getY(farEnd.target());
					Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
					Rectangle rbox =
							new Rectangle(
									bbox.getX(),
									bbox.getY(),
									bbox.getWidth(),
									farEndExtend - bbox.getY());
					CellList collisions = filterOverlapping(rbox, occupied);

					M.m.ElementCursor it3 = collisions.elements();

					double maxFarEndExtend = farEndExtend;
					while (it3.ok()) {
						Rectangle min = (Rectangle) it3.current();
						maxFarEndExtend =
							Math.min(
								maxFarEndExtend,
								min.getY());
						it3.next();
					}
					// For example, farEndExtend 400, a collision starting at 300 and height 20
					// give 275, which is kept unless r.getY() is larger.
					double farEndDist =
						maxFarEndExtend - DEFAULT_MARGIN - r.getHeight();
					farEndDist = Math.max(farEndDist, r.getY());
					Rectangle box2 =
						new Rectangle(
							r.getX(),
							farEndDist,
							r.getWidth(),
							r.getHeight());

					boundsOfLabel.set(actNode, occupied.append(box2));
					graph.setLocation(actNode, box2.getLocation());
				}
			} else if (sideLabelPlacement == 2) {
				if (nodeInfo.getDirection(pivot).equals("_")) {
					Rectangle r =
						(Rectangle) occupied.remove(
							(M.m.ListCell) boundsOfLabel.get(actNode));
					// Top edge of the pivot's target node limits this move.
					double nodeXExtend = graph.getY(pivot.target());
					Rectangle bbox = expandBounds(r, graph.getSourcePoint(pivot));
					Rectangle rbox =
						new Rectangle(
							bbox.getX(),
							bbox.getY(),
							bbox.getWidth(),
							nodeXExtend - bbox.getY());
					CellList collisions = filterOverlapping(rbox, occupied);
					M.m.ElementCursor it3 = collisions.elements();
					double maxNodeXExtend = nodeXExtend;
					while (it3.ok()) {
						Rectangle mi = (Rectangle) it3.current();
						maxNodeXExtend =
							Math.min(
								maxNodeXExtend,
								mi.getY());
						it3.next();
					}
					double farEndDist =
						maxNodeXExtend - DEFAULT_MARGIN - r.getHeight();
					farEndDist = Math.max(farEndDist, r.getY());
					Rectangle box2 =
						new Rectangle(
							r.getX(),
							farEndDist,
							r.getWidth(),
							r.getHeight());

					boundsOfLabel.set(actNode, occupied.append(box2));
					graph.setLocation(actNode, box2.getLocation());
				}
			}
		}

		// Runs after all four passes, so each label's center comes from its node's final position.
		// nodeInfo is then told the node is placed.
		for (it2 = graph.nodes(); it2.ok(); it2.next()) {
			actNode = it2.node();
			EdgeLabel label = labelOf(actNode);
			if (label != null) {
				placeLabel(label, actNode);
				nodeInfo.labelPlaced(actNode);
			}
		}
	}

	/**
	 * Smallest axis-parallel rectangle containing both points and (x, y). For example, (0,0),
	 * (10,0) and (0,-5) give (0,-5,10,5).
	 */
	private static Rectangle unionBounds(M.A.Point one, M.A.Point two, double x, double y) {
		double minX = Math.min(Math.min(one.x, two.x), x);
		double maxX = Math.max(Math.max(one.x, two.x), x);
		double minY = Math.min(Math.min(one.y, two.y), y);
		double maxY = Math.max(Math.max(one.y, two.y), y);

		return new Rectangle(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * A box counts as a collision when it intersects rbox or when either box contains the other.
	 * The list returned holds the bounding boxes, not the cells of occupied.
	 */
	private CellList filterOverlapping(Rectangle rbox, CellList occupied) {
		CellList collisions = new CellList();

		for (M.m.ElementCursor it3 = occupied.elements(); it3.ok(); it3.next()) {
			Rectangle rb = ((M.A.Bounded) it3.current()).getBoundingBox();
			if (Rectangle.intersects(rb, rbox) || rb.contains(rbox)
					|| rbox.contains(rb))

				collisions.add(rb);
		}

		return collisions;
	}

	/**
	 * A split during updateLabelSizes places labels on the new nodes; any other split only passes
	 * the label lists on.
	 */
	public void onEdgeSplit(M.m.Edge oldEdge, M.m.Edge[] newEdges) {
		if (inUpdate) {
			placeSplitLabels(oldEdge, newEdges);
		} else {
			splitEdgeList(oldEdge, newEdges);
		}
	}

	/**
	 * Does nothing without a list, with an empty list, or with fewer than two new edges. Labels
	 * are sorted by their PreferredPlacement flags into right, all and left.
	 */
	public void splitEdgeList(M.m.Edge oldEdge, M.m.Edge[] newEdges) {
		ArrayList edgeLabels = (ArrayList) edgesByNode.get(oldEdge);

		if (edgeLabels == null || edgeLabels.isEmpty() || newEdges.length < 2) {
			return;
		}

		ArrayList left = new ArrayList();
		ArrayList right = new ArrayList();
		ArrayList all = new ArrayList();

		// Center labels go to right, labels neither at source nor at center go to all, and labels
		// at source go to left.
		for (Iterator it = edgeLabels.iterator(); it.hasNext();) {
			EdgeLabel label = (EdgeLabel) it.next();
			PreferredPlacement lf = label.getPreferredPlacement();
			boolean centerLabel =
				lf.isAtCenter();

			if (centerLabel)
				right.add(label);
			else if (!lf.isAtSource() && !lf.isAtCenter())
				all.add(label);
			else {
				left.add(label);
			}
		}

		// With two new edges, the first gets left, and the second gets right followed by all.
		if (newEdges.length == 2) {
			edgesByNode.set(newEdges[0], left);
			right.addAll(all);
			edgesByNode.set(newEdges[1], right);
		} else {
			M.m.Edge firstDart = newEdges[0];
			M.m.Edge lastDart = newEdges[newEdges.length - 1];
			// Middle index is (n + 1) / 2 - 1, so n = 3 gives 1, n = 4 gives 1 and n = 5 gives 2.
			// New edges other than first, middle and last get no list.
			M.m.Edge middleDart = newEdges[(newEdges.length + 1) / 2 - 1];
			edgesByNode.set(firstDart, left);
			edgesByNode.set(lastDart, all);
			edgesByNode.set(middleDart, right);
		}
	}

	/**
	 * A length box with the given length and with zero minimum length and zero offset.
	 */
	private static M.v.S.LengthBox createBox(double length) {
		M.v.S.LengthBox b =
			new M.v.S.LengthBox();
		b.setMinLength(0);
		b.setOffset(0);
		b.setLength(length);

		return b;
	}

	/**
	 * Places the labels of a split edge at the nodes of the new edges.
	 */
	public void placeSplitLabels(M.m.Edge oldEdge, M.m.Edge[] newEdges) {
		// edgesByNode must hold a list for oldEdge, and newEdges must have at least as many
		// entries as there are labels. Label i is attached to the node newEdges[i].target().
		ArrayList edgeLabels = (ArrayList) edgesByNode.get(oldEdge);

		// side is null when the orientation matches none of the four cases; it is still passed to
		// adjust and labelOffset.
		SegmentSide side = getSide(oldEdge);
		if (nodeBounds != null && nodeBounds.get(oldEdge) != null) {
			M.v.S.LengthBox b = (M.v.S.LengthBox) nodeBounds.get(oldEdge);
			int labelLength = 0;

			for (int i = 0; i < edgeLabels.size(); ++i) {
				EdgeLabel label = (EdgeLabel) edgeLabels.get(i);
				if (labelAdjuster != null) {
					labelAdjuster.adjust(graph, label, side);
				}
				// Sums the label height or width, chosen by side.isVertical(), each floored to an int.
				labelLength +=
					(int) Math
						.floor((side.isVertical()) ? label
							.getHeight() : label.getWidth());
			}

			// Length available on the old edge, rounded up: the larger of offset plus length and
			// the minimum length.
			int nodeY =
				(int) Math.ceil(Math.max(
					b.getOffset() + b.getLength(),
					b.getMinLength()));

			// distribute the free length evenly in multiples of the spacing
			if (nodeY > labelLength) {
				// For example, nodeY 100, labelLength 40, two labels and spacing 10 give delta =
				// 10 * (60 / 30) = 20 and add = 100 - 3 * 20 = 40, so the first new edge gets 60
				// and the rest get 20.
				int delta =
					spacing
						* ((nodeY - labelLength)
							/ ((edgeLabels.size() + 1) * spacing));
				int add =
					nodeY - (edgeLabels.size() + 1) * delta;

				for (int i = 0; i < newEdges.length; ++i) {
					int max = (i == 0) ? delta + add : delta;
					nodeBounds.set(
						newEdges[i],
						createBox(max));
				}
			}
		}

		// Each label node is registered with the owner, mapped to its label and sized to the label
		// plus its distance from the edge.
		for (int i = 0; i < edgeLabels.size(); ++i) {
			M.m.Node n = newEdges[i].target();
			owner.registerLabelNode(n);
			EdgeLabel label = (EdgeLabel) edgeLabels.get(i);
			labelByEdge.set(n, label);
			Size offset = labelOffset(label, oldEdge);
			graph.setSize(n, offset);
		}
	}

	/**
	 * Maps the four orientation cases to segment sides, and returns null for any other
	 * orientation.
	 */
	private SegmentSide getSide(M.m.Edge e) {
		SegmentSide side;
		Orientation o = nodeInfo.getOrientation(e);

		if (Orientation.S.is(o))
			side = SegmentSide.A;
		else if (Orientation.n.is(o))
			side = SegmentSide.S;
		else if (Orientation.v.is(o))
			side = SegmentSide.M;
		else if (Orientation.m.is(o))
			side = SegmentSide.i;
		else
			return null;

		return side;
	}

	/**
	 * For example, a label 30 wide and 10 high with distance 4 on side SegmentSide.M gives a size
	 * of 34 by 10.
	 */
	private Size labelOffset(EdgeLabel label, M.m.Edge e) {
		SegmentSide side = getSide(e);
		PreferredPlacement lf = label.getPreferredPlacement();
		double width = label.getWidth();
		double height = label.getHeight();
		// Adds the non-negative lf.getDistanceToEdge() to the width for sides SegmentSide.M and
		// SegmentSide.A, and to the height for SegmentSide.i and SegmentSide.S. Nothing is added when
		// lf.isDistanceExcluded() is true or the side is null.
		if (!lf.isDistanceExcluded()) {
			if (side == SegmentSide.M || side == SegmentSide.A) {
				width += Math.max(0d, lf.getDistanceToEdge());
			}
			if (side == SegmentSide.i || side == SegmentSide.S)
				height += Math.max(0d, lf.getDistanceToEdge());
		}

		Size result = new Size(width, height);
		return result;
	}

	/**
	 * Moves the node's position along one axis only, relative to the pivot's source point, then
	 * sets the label's center to that position plus half the label size. For example, SIDE_NORTH
	 * with source y 100, offset 5 and height 20 gives y 75 and center y 85.
	 */
	private void placeLabel(EdgeLabel label, M.m.Node node) {
		M.m.Edge pivot = resolveNode(node);
		double xMinimum = graph.getSourcePoint(pivot).getX();
		double yMinimum = graph.getSourcePoint(pivot).getY();
		PreferredPlacement lf = label.getPreferredPlacement();
		int last = classifyPosition(pivot, lf);
		double labelW = label.getWidth();
		double labelH = label.getHeight();
		double targetX = graph.getX(node);
		double targetY = graph.getY(node);
		// Negative values from lf.getDistanceToEdge() are treated as 0.
		double offset = Math.max(0, lf.getDistanceToEdge());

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

		M.A.Point box =
			new M.A.Point(targetX + (labelW * 0.5d), targetY
					+ (labelH * 0.5d));
		label.getCenter().setLocation(box);
	}

	/**
	 * The node's first out edge, or its forward dart when that edge is reversed.
	 */
	private M.m.Edge resolveNode(M.m.Node n) {
		M.m.Edge result = n.firstOutEdge();
		if (nodeInfo.isReversed(result)) {
			result = nodeInfo.getForwardDart(result);
		}
		return result;
	}

	/**
	 * Does nothing while labelAdjuster is null, which is the case until initialize has run.
	 */
	public void updateAll() {
		if (labelAdjuster != null) {
			for (Iterator iterator = allLabels.iterator(); iterator.hasNext();) {
				EdgeLabel label = (EdgeLabel) iterator.next();
				labelAdjuster.adjust(graph, label);
			}
		}
	}

	/**
	 * Side-of-edge value 8 always gives SIDE_CENTER. Otherwise values 16 and 32 map to opposite
	 * sides for SegmentSide.A and SegmentSide.M, and likewise for SegmentSide.i and SegmentSide.S.
	 * Any other combination also gives SIDE_CENTER.
	 */
	private int classifyPosition(M.m.Edge pivot, PreferredPlacement lf) {
		byte last = lf.getSideOfEdge();
		SegmentSide side = getSide(pivot);
		if (last == 8)
			return SIDE_CENTER;
		if ((side == SegmentSide.A
				&& last == 16)
				|| (side == SegmentSide.M
						&& last == 32)) {
			return SIDE_WEST;
		} else if ((side == SegmentSide.A
				&& last == 32)
				|| (side == SegmentSide.M
						&& last == 16)) {
			return SIDE_EAST;
		} else if ((side == SegmentSide.i
				&& last == 32)
				|| (side == SegmentSide.S
						&& last == 16)) {
			return SIDE_NORTH;
		} else if ((side == SegmentSide.i
				&& last == 16)
				|| (side == SegmentSide.S
						&& last == 32)) {
			return SIDE_SOUTH;
		}
		return SIDE_CENTER;
	}

	/**
	 * The first non-null dart list is reused and grown in place with the later ones, then stored
	 * for original. If no dart has a list, original's entry becomes null.
	 */
	public void mergeEdgeLists(M.m.Edge[] darts, M.m.Edge original) {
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
		edgesByNode.set(original, resultList);
	}

	/**
	 * Only onEdgeSplit changes state; change notifications are ignored.
	 */
	public void onSplitEdgeChanged(M.m.Edge edge, SplitEdgePart[] oldDarts, SplitEdgePart[] newDarts) {
		//do nothing here
	}

	/**
	 * Added split edges are ignored as well.
	 */
	public void onSplitEdgeAdded(M.m.Edge edge, SplitEdgePart[] strokeEdge, SplitEdgePart[] darts) {
		//do nothing here
	}

	/**
	 * Returns null for nodes that carry no label.
	 */
	private EdgeLabel labelOf(M.m.Node n) {
		return (EdgeLabel) labelByEdge.get(n);
	}

}
