package app.core;

import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;

import app.core.hierarchy.HierarchyModel;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * Base of the editor actions working on a graph's hierarchy.
 */
public abstract class BaseAction extends AbstractAction {

	private final EditorContext context;

	/**
	 * @param name the action name
	 * @param ctx the fixed context, used when the event names none; may be null
	 */
	public BaseAction(String name, EditorContext ctx) {
		super(name);
		this.context = ctx;
	}

	/**
	 * Resolves the context from the event, falling back to the fixed context.
	 */
	public EditorContext getContext(ActionEvent e) {
		return ActionSupport.resolveContext(e, context);
	}

	/**
	 * Returns the graph's hierarchy model.
	 */
	public HierarchyModel getHierarchy(GraphController g) {
		return g.getHierarchyModel();
	}

	/**
	 * Whether the action selects its result.
	 */
	public boolean isUpdatingSelection() {
		return true;
	}

	/**
	 * Brings the node's cell up to date before its bounds or content change.
	 */
	public void prepareNode(Node n, GraphController g) {
		g.prepareNodes(new NodeCursor(Collections.singletonList(n)));
	}

	/**
	 * After a change, refits the groups enclosing the node (each as its bounds policy allows).
	 */
	public void finishNode(Node n, GraphController g) {
		HierarchyModel h = getHierarchy(g);
		for (Node p = h.getParentNode(n); null != p; p = h.getParentNode(p)) {
			h.updateGroup(p);
		}
	}
}
