package app.core;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import M.q.hierarchy.NodeHierarchy;
import M.reflect.Edge;
import M.reflect.Graph;
import app.core.hierarchy.HierarchyModel;
import app.geom.Position;
import app.reflect.CellCursor;
import app.reflect.ItemCursor;
import app.reflect.LinkCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * An editable graph: nodes and edges with their cells, a selection, update batches, the views
 * showing it and a node hierarchy. The graph is flat: group children are nodes of this graph too,
 * and the hierarchy keeps their parent links.
 */
public class GraphController implements Graph, app.layout.LayoutGraph, EditorDocument {

	private final List<Node> nodes = new ArrayList<>();
	private final List<Edge> edges = new ArrayList<>();
	private final Map<M.reflect.Node, GraphCell> cells = new HashMap<>();
	private final Map<Edge, LinkCell> linkCells = new HashMap<>();
	final Set<Object> selection = new LinkedHashSet<>();
	final List<EditorContext> views = new ArrayList<>();
	private final HierarchyModel hierarchy;
	private int updateDepth;
	private EditorContext currentView;
	private URL defaultUrl;

	public GraphController() {
		hierarchy = new HierarchyModel(this);
	}

	/**
	 * Adds a node with a default cell (30x30 at 0,0).
	 */
	public Node createNode() {
		Node n = new Node(this);
		nodes.add(n);
		setCell(n, new GraphCell());
		return n;
	}

	/**
	 * Adds an edge from s to t with a default cell.
	 */
	public Edge createEdge(M.reflect.Node s, M.reflect.Node t) {
		Edge e = new Edge(s, t);
		edges.add(e);
		setLinkCell(e, new LinkCell());
		return e;
	}

	/**
	 * Returns all nodes, in creation order.
	 */
	public NodeCursor nodes() {
		return new NodeCursor(nodes);
	}

	/**
	 * Returns all edges, in creation order.
	 */
	public LinkCursor links() {
		return new LinkCursor(edges);
	}

	public GraphCell getCell(M.reflect.Node n) {
		return cells.get(n);
	}

	/**
	 * Replaces the node's cell and binds the cell to the node.
	 */
	public void setCell(M.reflect.Node n, GraphCell cell) {
		cells.put(n, cell);
		cell.setOwner((Node) n);
	}

	public LinkCell getLinkCell(Edge e) {
		return linkCells.get(e);
	}

	/**
	 * Replaces the edge's cell and binds the cell to the edge.
	 */
	public void setLinkCell(Edge e, LinkCell cell) {
		linkCells.put(e, cell);
		cell.bind(this, e);
	}

	public void changeEdge(Edge e, M.reflect.Node s, M.reflect.Node t) {
		e.reconnect(s, t);
	}

	// geometry: frames are stored in the cells, in upper-left coordinates

	public void setCenter(M.reflect.Node n, double x, double y) {
		Rectangle2D.Double f = getCell(n).frame;
		f.x = x - f.width / 2;
		f.y = y - f.height / 2;
	}

	public void setSize(M.reflect.Node n, double w, double h) {
		Rectangle2D.Double f = getCell(n).frame;
		f.width = w;
		f.height = h;
	}

	public void setLocation(M.reflect.Node n, double x, double y) {
		Rectangle2D.Double f = getCell(n).frame;
		f.x = x;
		f.y = y;
	}

	/**
	 * Returns the upper-left corner of the node.
	 */
	public Position getPosition(M.reflect.Node n) {
		Rectangle2D.Double f = getCell(n).frame;
		return new Position(f.x, f.y);
	}

	/**
	 * Returns the union of the frames of {@link #nodes()}; (0,0,0,0) when there is none.
	 */
	public Rectangle getBoundingBox() {
		Rectangle r = null;
		for (NodeCursor c = nodes(); c.isValid(); c.next()) {
			Rectangle f = getCell(c.node()).frame.getBounds();
			r = null == r ? f : r.union(f);
		}
		return null == r ? new Rectangle() : r;
	}

	// selection: one set for nodes, edges and labels

	public void setSelected(Object item, boolean selected) {
		if (selected) {
			selection.add(item);
		} else {
			selection.remove(item);
		}
	}

	public boolean isSelected(Object item) {
		return selection.contains(item);
	}

	/**
	 * Returns the selected nodes, in creation order.
	 */
	public NodeCursor selectedNodes() {
		List<Node> l = new ArrayList<>();
		for (Node n : nodes) {
			if (selection.contains(n)) {
				l.add(n);
			}
		}
		return new NodeCursor(l);
	}

	// update batches and views

	/**
	 * Opens an update batch; batches nest.
	 */
	public void beginUpdate() {
		updateDepth++;
	}

	/**
	 * Closes an update batch; closing the outermost one updates the views.
	 */
	public void endUpdate() {
		if (--updateDepth == 0) {
			updateViews();
		}
	}

	/**
	 * Brings the cells of the nodes up to date before a structural change.
	 */
	public void prepareNodes(NodeCursor c) {
		for (; c.isValid(); c.next()) {
			getCell(c.node()).updateBounds(new Rectangle2D.Double());
		}
	}

	/**
	 * Repaints every view bound to this graph.
	 */
	public void updateViews() {
		for (EditorContext v : views) {
			v.repaint();
		}
	}

	/**
	 * Unbinds the view from this graph; it is no longer the current view.
	 */
	public void removeView(EditorContext v) {
		if (views.remove(v) && v.graph == this) {
			v.graph = null;
		}
		if (currentView == v) {
			currentView = null;
		}
	}

	/**
	 * Same as {@link #updateViews()}.
	 */
	public void refresh() {
		updateViews();
	}

	/**
	 * Returns the current view, or null when there is none.
	 */
	public EditorContext getCurrentView() {
		return currentView;
	}

	/**
	 * Binds the view to this graph if needed, makes it the current view and tells the listeners.
	 */
	public void setEditorContext(EditorContext v) {
		if (null != v && v.graph != this) {
			v.setGraph(this);
		}
		currentView = v;
		for (ViewChangeListener l : viewListeners) {
			l.currentViewChanged(v);
		}
	}

	// file: the URL of the graph's document

	/**
	 * Returns the URL the graph was last read from, or null.
	 */
	public URL getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(URL url) {
		defaultUrl = url;
	}

	/**
	 * Returns the hierarchy of this graph's nodes; never null.
	 */
	public HierarchyModel getHierarchyModel() {
		return hierarchy;
	}

	/**
	 * Returns {@link #getHierarchyModel()}, seen as a node hierarchy.
	 */
	public NodeHierarchy getHierarchy() {
		return getHierarchyModel();
	}

	// layout support

	/** Data providers by key; package-private so that LayoutSettings can copy and restore them. */
	final Map<Object, app.reflect.DataProvider> dataProviders = new HashMap<>();

	public void beginLayout() {
		beginUpdate();
	}

	public void endLayout() {
		endUpdate();
	}

	/** Brings every node's cell up to date before a layout. */
	public void cacheState() {
		prepareNodes(nodes());
	}

	public app.reflect.DataProvider getDataProvider(Object key) {
		return dataProviders.get(key);
	}

	public void addDataProvider(Object key, app.reflect.DataProvider p) {
		dataProviders.put(key, p);
	}

	public void removeDataProvider(Object key) {
		dataProviders.remove(key);
	}

	// view state

	/** Returns a new state stored from this graph's current view. */
	public app.core.view.ViewState getState() {
		app.core.view.ViewState s = new app.core.view.ViewState();
		s.store(this);
		return s;
	}

	/** Restores the state on the current view, every time it is called. */
	public void setState(app.core.view.ViewState s) {
		s.restore(this);
	}

	// removal, selection cursors and view listeners

	private final List<ViewChangeListener> viewListeners = new ArrayList<>();

	/**
	 * Removes the node with its edges, its and its labels' selection entries and its hierarchy entries.
	 */
	public void removeNode(M.reflect.Node n) {
		for (Edge e : new ArrayList<>(edges)) {
			if (e.getSource() == n || e.getTarget() == n) {
				removeEdge(e);
			}
		}
		nodes.remove(n);
		selection.removeAll(cells.remove(n).labels);
		selection.remove(n);
		hierarchy.remove((Node) n);
	}

	public void removeEdge(Edge e) {
		edges.remove(e);
		selection.remove(linkCells.remove(e).getLabel());
		selection.remove(e);
	}

	/**
	 * Returns all nodes, as cell keys.
	 */
	public CellCursor cells() {
		return new CellCursor(new ArrayList<>(nodes));
	}

	public boolean isSelectionEmpty() {
		return selection.isEmpty();
	}

	public CellCursor selectedCells() {
		return new CellCursor(new app.reflect.NodeCollection(selectedNodes()));
	}

	public LinkCursor selectedLinks() {
		List<Edge> l = new ArrayList<>(edges);
		l.retainAll(selection);
		return new LinkCursor(l);
	}

	public ItemCursor selectedLabels() {
		List<Object> l = new ArrayList<>(selection);
		l.removeIf(o -> !(o instanceof CellLabel));
		return new ItemCursor(l);
	}

	/**
	 * Adds a listener told by setEditorContext when the current view changes.
	 */
	public void addListener(ViewChangeListener l) {
		viewListeners.add(l);
	}

	public void removeListener(ViewChangeListener l) {
		viewListeners.remove(l);
	}


	/**
	 * Returns the current view's world rectangle, or the bounding box when there is no view.
	 */
	public Rectangle getVisibleRect() {
		EditorContext v = getCurrentView();
		return null == v ? getBoundingBox() : v.getVisibleRect();
	}
}
