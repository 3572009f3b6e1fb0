package app.core;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import app.core.hierarchy.BoundsPolicy;
import app.core.hierarchy.HierarchyModel;
import app.core.hierarchy.ToggleCell;
import app.geom.Position;
import app.layout.GraphMoves;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;

/**
 * Handles ungroup actions.
 */
public class UngroupAction extends BaseAction {

	/**
	 * Whether a composite keeps its folder state when switching views.
	 */
	private boolean keepFolderState;

	/**
	 * Create a new action without target context.
	 */
	public UngroupAction() {
		this(null);
	}

	/**
	 * Create a new action with target context.
	 * @param ctx the target context
	 */
	public UngroupAction(EditorContext ctx) {
		super(ActionSupport.UNGROUP_SELECTION.toString(), ctx);
	}


	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		EditorContext ctx = getContext(e);
		if (null != ctx) {
			// Unlike grouping, no final updateViews here. ungroupItem refreshes views after each
			// group.
			ungroupSelected(ctx);
		}
	}

	/**
	 * Ungroups the selected groups of the context's graph.
	 */
	public void ungroupSelected(EditorContext ctx) {
		GraphController ctrl = ctx.getGraph();
		HierarchyModel c = getHierarchy(ctrl);

		// nothing to do without a hierarchy
		if (null == c) {
			return;
		}

		// extract matching items from the graph
		NodeCollection items = new NodeCollection();
		for (NodeCursor iter = ctrl.nodes(); iter.isValid(); iter.next()) {
			Node item = iter.node();
			if (canUngroup(ctrl, item)) {
				items.add(item);
			}
		}

		// The selection is copied before ungrouping and reapplied afterwards, so the former group
		// nodes stay selected.
		NodeCollection selection = new NodeCollection(ctrl.selectedNodes());
		ctrl.beginUpdate();
		try {
			// All groups are prepared before any is dissolved.
			ctrl.prepareNodes(items.cursor());
			for (NodeCursor iter = items.cursor(); iter.isValid(); iter.next()) {
				Node item = iter.node();
				// A top-level group has no parent and is ungrouped without touching any bounds
				// policy.
				Node parent = c.getParentNode(item);
				if (null != parent) {
					GraphCell pc = ctrl.getCell(parent);
					// suspend the parent's policy while ungrouping
					BoundsPolicy ra = pc.getBoundsPolicy();
					// Only a policy that exists and is enabled gets switched off. The finally
					// block re-enables just that one, so a policy that was already disabled stays
					// disabled.
					boolean disabled = null != ra && ra.isEnabled();
					if (disabled) {
						ra.setEnabled(false);
					}

					try {
						ungroupItem(item, ctrl);
					} finally {
						if (disabled) {
							ra.setEnabled(true);
						}
					}
				} else {
					ungroupItem(item, ctrl);
				}
			}
		} finally {
			ctrl.endUpdate();
		}

		if (isUpdatingSelection()) {
			for (NodeCursor iter = selection.cursor(); iter.isValid(); iter.next()) {
				ctrl.setSelected(iter.node(), true);
			}
		}
	}

	/**
	 * Returns true if the item can be ungrouped.
	 */
	protected boolean canUngroup(GraphController ctrl, Node item) {
		HierarchyModel c = getHierarchy(ctrl);

		// only selected group nodes
		return ctrl.isSelected(item) && c.isGroupNode(item);
	}

	/**
	 * Ungroups the given group node.
	 */
	public void ungroupItem(Node parent, GraphController ctrl) {
		// This nests inside the caller's batch when there is one. ungroupItem is public and also
		// works alone.
		ctrl.beginUpdate();
		try {
			// move all children out of the group
			prepareNode(parent, ctrl);
			moveChildrenOut(ctrl, parent);

			finishNode(parent, ctrl);
		} finally {
			ctrl.endUpdate();
		}
		ctrl.updateViews();
	}

	/**
	 * Moves all children out of the group.
	 */
	private void moveChildrenOut(GraphController ctrl, Node parent) {
		HierarchyModel c = getHierarchy(ctrl);

		// position of the group before ungrouping
		Position gr = ctrl.getPosition(parent);

		// fetch children
		NodeCollection children = new NodeCollection(c.getInnerGraph(parent).nodes());

		c.dissolveGroup(parent);

		GraphCell parentCell = ctrl.getCell(parent);
		unwrapGroup(parentCell);
		parentCell.updateBounds(new Rectangle2D.Double());

		// the new bounds of the former group
		Rectangle2D.Double pcb = parentCell.getBounds();

		// move the former children and the node by the offset
		if (children.size() > 0) {
			// The former group moves with its children, so their relative layout is kept.
			children.add(parent);
			// The offset is the old position minus the new bounds origin. Example: old (100, 40)
			// with new bounds at (0, 0) moves everything by (100, 40).
			GraphMoves.moveNodes(ctrl, children.cursor(), gr.x - pcb.x, gr.y - pcb.y);
		} else {
			GraphMoves.moveNode(ctrl, parent, gr.x - pcb.x, gr.y - pcb.y);
		}
	}

	/**
	 * Switches a composite to its first view and clears the toggle state.
	 */
	protected void unwrapGroup(GraphCell c) {
		// composite
		if (c instanceof CompositeCell) {
			CompositeCell comp = (CompositeCell) c;
			// Read before switching views, so it can be restored when keepFolderState is set.
			boolean showFolder = comp.isShowFolder();

			c = comp.getView(0);
			comp.setActiveView(c);

			if (isKeepFolderState()) {
				comp.setShowFolder(showFolder);
			}

			if (((c instanceof ToggleCell) && ((ToggleCell) c).isToggled())) {
				((ToggleCell) c).setToggled(false);
			}
		}

		// For a composite, c is now view 0, so this repeats the check above. For a plain cell it
		// clears the cell's own toggle.
		if (((c instanceof ToggleCell) && ((ToggleCell) c).isToggled())) {
			((ToggleCell) c).setToggled(false);
		}
	}

	public boolean isKeepFolderState() {
		return keepFolderState;
	}

	public void setKeepFolderState(boolean keepFolderState) {
		this.keepFolderState = keepFolderState;
	}
}
