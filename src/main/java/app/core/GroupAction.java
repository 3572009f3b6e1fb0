package app.core;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import app.core.hierarchy.HierarchyModel;
import app.core.hierarchy.ToggleCell;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;

/**
 * Handles group actions.
 */
public class GroupAction extends BaseAction {

	/**
	 * Whether an empty group is created when no node qualifies for grouping.
	 */
	private boolean createEmpty = false;

	/**
	 * Create a new action without target context.
	 */
	public GroupAction() {
		this(null);
	}

	/**
	 * Create a new action with target context.
	 * @param ctx the target context
	 */
	public GroupAction(EditorContext ctx) {
		super(ActionSupport.GROUP_SELECTION.toString(), ctx);
	}


	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Does nothing when no context can be resolved, so a no-argument action needs a context
		// from the event.
		EditorContext ctx = getContext(e);
		if (null != ctx) {
			groupSelected(ctx);
			// Views are refreshed here, not in groupSelected, so direct callers of groupSelected
			// must update views themselves.
			ctx.getGraph().updateViews();
		}
	}

	/**
	 * Groups the selected nodes of the context's graph.
	 */
	public void groupSelected(EditorContext ctx) {
		GraphController ctrl = ctx.getGraph();

		// nothing to do without a hierarchy
		if (null == getHierarchy(ctrl)) {
			return;
		}

		// extract matching items from the graph
		NodeCollection items = new NodeCollection();
		// Only nodes that pass canGroup are collected. By default these are the selected nodes.
		for (NodeCursor iter = ctrl.nodes(); iter.isValid(); iter.next()) {
			Node item = iter.node();
			if (canGroup(ctrl, item)) {
				items.add(item);
			}
		}

		// delegate to implementation
		Node folder = createGroup(items, ctx);

		// apply new selection
		if (isUpdatingSelection() && (null != folder)) {
			// folder is null when nothing qualified and createEmpty is off. The group is added to
			// the selection, and nothing is deselected here.
			ctrl.setSelected(folder, true);
		}
	}

	/**
	 * Creates a group for the given items within a single graph update.
	 */
	protected Node createGroup(NodeCollection items, EditorContext ctx) {
		GraphController ctrl = ctx.getGraph();

		Node item = null;
		// The whole creation runs as one update batch. The finally block closes the batch even if
		// creation throws.
		ctrl.beginUpdate();
		try {
			// With no items the result is null, unless createEmpty asks for an empty group at the
			// context position.
			if (items.isEmpty()) {
				if (isCreateEmpty()) {
					item = addNewGroup(ctx);
				}
			} else {
				item = groupSelectedItems(items, ctx);
			}
		} finally {
			ctrl.endUpdate();
		}

		return item;
	}

	/**
	 * Creates an empty group at the context's position.
	 */
	protected Node addNewGroup(EditorContext ctx) {
		GraphController ctrl = ctx.getGraph();
		// getHierarchy is not null-checked here. Callers other than groupSelected must ensure a
		// hierarchy exists.
		Node item = getHierarchy(ctrl).createGroupNode(ctrl);

		// place the group at the context's position
		ctrl.setCenter(item, ctx.getPosition().getX(), ctx.getPosition().getY());

		// apply labels to just created item
		applyLabels(item, ctx);

		return item;
	}

	/**
	 * Creates a group containing the given items.
	 */
	protected Node groupSelectedItems(NodeCollection items, EditorContext ctx) {
		GraphController ctrl = ctx.getGraph();
		HierarchyModel c = getHierarchy(ctrl);

		// create the group below the parent of the items
		Node item = c.createChildGroupNode(c.findParent(items));

		// make selected items children of new group
		c.moveToGroup(items, item);

		// apply labels to new group
		applyLabels(item, ctx);

		// reset the bounds of the group's view
		ctrl.getCell(item).updateBounds(new Rectangle2D.Double());

		prepareNode(item, ctrl);

		c.updateGroup(item);

		// move, resize the group around its content
		padBounds(ctrl.getCell(item));

		finishNode(item, ctrl);

		return item;
	}

	/**
	 * Fits the cell's node around its inner graph with a padding of 5.
	 */
	protected void padBounds(GraphCell c) {
		// a composite shows its second view
		if (c instanceof CompositeCell) {
			CompositeCell comp = (CompositeCell) c;
			// A composite switches to view 1 and toggles it on. The check below then repeats on
			// that same view; for a plain cell it toggles the cell itself.
			c = comp.getView(1);
			comp.setActiveView(c);

			if ((c instanceof ToggleCell) && !((ToggleCell) c).isToggled()) {
				((ToggleCell) c).setToggled(true);
			}
		}

		if ((c instanceof ToggleCell) && !((ToggleCell) c).isToggled()) {
			((ToggleCell) c).setToggled(true);
		}

		GraphController ctrl = c.getGraph();
		Node item = c.getNode();
		// Example: an inner box at (100, 50) of size 200x80 gives location (95, 45) and size
		// 210x90, a 5-unit margin on every side.
		Rectangle bounds = ctrl.getHierarchyModel().getInnerGraph(item).getBoundingBox();

		ctrl.setSize(item, bounds.width + 10, bounds.height + 10);
		ctrl.setLocation(item, bounds.x - 5, bounds.y - 5);
	}

	/**
	 * Applies the group label and, for composites, the folder label.
	 */
	protected void applyLabels(Node item, EditorContext ctx) {
		GraphCell c = ctx.getGraph().getCell(item);

		// composite
		if (c instanceof CompositeCell) {
			CompositeCell comp = (CompositeCell) c;

			// View 0 gets the group label and view 1 the folder label. A plain cell gets only the
			// group label.
			GraphCell cell = comp.getView(0);
			GraphCell folder = comp.getView(1);

			cell.setLabelText(groupLabel(item, ctx));
			folder.setLabelText(folderLabel(item, ctx));
		} else {
			c.setLabelText(groupLabel(item, ctx));
		}
	}

	/**
	 * Returns the label of the folder view.
	 */
	protected String folderLabel(Node item, EditorContext ctx) {
		return "Folder";
	}

	/**
	 * Returns the label of the group view.
	 */
	protected String groupLabel(Node item, EditorContext ctx) {
		return "Group";
	}

	/**
	 * Returns true if the item can be grouped.
	 */
	protected boolean canGroup(GraphController ctrl, Node item) {
		// only selected nodes
		return ctrl.isSelected(item);
	}

	public boolean isCreateEmpty() {
		return createEmpty;
	}

	public void setCreateEmpty(boolean createEmpty) {
		this.createEmpty = createEmpty;
	}
}
