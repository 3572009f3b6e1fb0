package app.core;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;

import app.reflect.EdgeCollection;
import app.reflect.NodeCollection;

/**
 * Action that delegates its work on a graph to a helper.
 */
public class GraphActionDelegate extends AbstractAction {

	/**
	 * Reference to the target context;
	 */
	private EditorContext editor;

	/**
	 * Reference to the helper.
	 */
	private ActionHelper helper;

	/**
	 * Create a new action with target context.
	 * @param ctx the target context
	 */
	public GraphActionDelegate(EditorContext ctx) {
		editor = ctx;
		// One helper per action. It receives this action.
		helper = new ActionHelper(this);
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		EditorContext ctx = resolveTarget(e);
		if (null != ctx) {
			performAction(ctx);
			ctx.getGraph().updateViews();
		}
	}

	/**
	 * Performs the action on the given context.
	 */
	public void performAction(EditorContext ctx) {
		GraphController ctrl = ctx.getGraph();
		// The helper's work is one update batch, closed even if perform throws. refresh runs only
		// after the batch ends.
		ctrl.beginUpdate();
		try {
			helper.perform(ctrl);
		} finally {
			ctrl.endUpdate();
		}
		ctx.refresh();

		ctrl.updateViews();
	}

	/**
	 * Delegates to the helper.
	 */
	protected void applySelection(GraphController ctrl, NodeCollection items, EdgeCollection relations, Map fromMap, Map toMap) {
		helper.applySelection(ctrl, items, relations, fromMap, toMap);
	}

	/**
	 * Returns the items collected by the helper.
	 */
	protected NodeCollection collectItems(GraphController ctrl) {
		return helper.collectItems(ctrl);
	}

	/**
	 * Returns the relations collected by the helper.
	 */
	protected EdgeCollection collectRelations(GraphController ctrl) {
		return helper.collectRelations(ctrl);
	}

	/**
	 * Delegates to the helper.
	 */
	protected void applyChanges(GraphController ctrl, NodeCollection items, EdgeCollection relations, Map fromMap,
			Map toMap) {
		helper.applyChanges(ctrl, items, relations, fromMap, toMap);
	}

	/**
	 * Delegates to the helper; the maps are not used.
	 */
	protected void removeItems(GraphController ctrl, NodeCollection items, EdgeCollection relations, Map fromMap,
			Map toMap) {
		helper.removeItems(ctrl, items, relations);
	}

	/**
	 * Delegates to the helper.
	 */
	protected void addItems(GraphController ctrl, List nodes, List edges, Map fromMap,
			Map toMap) {
		helper.addItems(ctrl, nodes, edges, fromMap, toMap);
	}

	/**
	 * Returns the nodes collected by the helper.
	 */
	protected List collectNodes(GraphController ctrl) {
		return helper.collectNodes(ctrl);
	}

	/**
	 * Returns the edges collected by the helper.
	 */
	protected List collectEdges(GraphController ctrl) {
		return helper.collectEdges(ctrl);
	}

	/**
	 * Delegates to the helper; the graph and maps are not used.
	 */
	protected void removeEntries(GraphController ctrl, List items, List relations, Map fromMap,
			Map toMap) {
		helper.removeEntries(items, relations);
	}

	/**
	 * Delegates to the helper; the maps are not used.
	 */
	protected void applyEntries(GraphController ctrl, List items, List relations, Map fromMap,
			Map toMap) {
		helper.applyEntries(ctrl, items, relations);
	}

	/**
	 * Resolves the context.
	 */
	protected EditorContext resolveTarget(ActionEvent e) {
		// Uses the event and the stored editor, which is null when constructed without a context.
		// A null result makes actionPerformed do nothing.
		return ActionSupport.resolveContext(e, editor);
	}
}
