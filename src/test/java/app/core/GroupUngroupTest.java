/*
 * Exercises the group and ungroup actions on two placed nodes, a at (100,50) 40x30 and b at
 * (200,60) 100x50. Grouping wraps the selection in a new group node and fits its frame to the
 * members' union plus a margin. The group gets a composite cell with two views and is selected.
 * Ungrouping dissolves the group but keeps the node and its frame. Other tests cover the
 * create-empty flag, how an action with no context finds one from the event source, and nested
 * groups whose enclosing group's bounds policy is left enabled.
 */
package app.core;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;

import org.junit.Test;

import app.core.hierarchy.HierarchyModel;
import app.reflect.Node;
import app.reflect.NodeCollection;

public class GroupUngroupTest {

	private final GraphController g = new GraphController();
	private final HierarchyModel h = g.getHierarchyModel();
	private final EditorContext v = new EditorContext();
	private final Node a = g.createNode();
	private final Node b = g.createNode();

	public GroupUngroupTest() {
		v.setGraph(g);
		place(a, 100, 50, 40, 30);
		place(b, 200, 60, 100, 50);
	}

	private void place(Node n, double x, double y, double w, double hgt) {
		g.setLocation(n, x, y);
		g.setSize(n, w, hgt);
	}

	private ActionEvent event(Object source) {
		return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, null);
	}

	/**
	 * Takes the group as the last node in iteration order after selecting a and b and running the
	 * action.
	 */
	private Node groupAB() {
		g.setSelected(a, true);
		g.setSelected(b, true);
		new GroupAction(v).actionPerformed(event(v));
		NodeCollection all = new NodeCollection(g.nodes());
		return all.get(all.size() - 1);
	}

	private static void assertFrame(GraphCell c, double x, double y, double w, double hgt) {
		assertEquals(new Rectangle2D.Double(x, y, w, hgt), c.getBounds());
	}

	@Test
	public void groupsSelectedNodes() {
		Node grp = groupAB();
		assertTrue(h.isGroupNode(grp));
		assertSame(grp, h.getParentNode(a));
		assertSame(grp, h.getParentNode(b));
		assertNull(h.getParentNode(grp));
		// The union of a and b spans x 100..300 and y 50..110, that is 200x60. A margin of 5 on
		// every side gives 95,45 and 210x70.
		assertFrame(g.getCell(grp), 95, 45, 210, 70);
		assertFrame(g.getCell(a), 100, 50, 40, 30);
		CompositeCell c = (CompositeCell) g.getCell(grp);
		assertEquals("Group", c.getView(0).getLabel().getText());
		assertEquals("Folder", c.getView(1).getLabel().getText());
		assertTrue(c.isShowFolder());
		assertTrue(c.getView(1).isToggled());
		assertTrue(g.isSelected(grp));
		assertTrue(g.isSelected(a));
	}

	@Test
	public void emptyGroupOnlyWhenAsked() {
		// With nothing selected, the first run adds no node. Only after setCreateEmpty(true) does
		// a run add an empty group, centred on this view centre of (300,200).
		v.setCenter(300, 200);
		GroupAction action = new GroupAction(v);
		action.actionPerformed(event(v));
		assertEquals(2, new NodeCollection(g.nodes()).size());

		action.setCreateEmpty(true);
		action.actionPerformed(event(v));
		NodeCollection all = new NodeCollection(g.nodes());
		assertEquals(3, all.size());
		Node grp = all.get(2);
		assertTrue(h.isGroupNode(grp));
		assertEquals(0, h.getInnerGraph(grp).getBoundingBox().width);
		Rectangle2D.Double f = g.getCell(grp).getBounds();
		assertEquals(new Point2D.Double(300, 200), new Point2D.Double(f.getCenterX(), f.getCenterY()));
		assertEquals("Group", ((CompositeCell) g.getCell(grp)).getView(0).getLabel().getText());
		assertTrue(g.isSelected(grp));
	}

	@Test
	public void contextComesFromEventSourceOrItsView() {
		JButton button = new JButton();
		v.add(button);
		g.setSelected(a, true);
		// With a plain Object as source the action finds no context and groups nothing. A button
		// added to the view as source leads to it, so the same selection of a gets grouped.
		new GroupAction().actionPerformed(event(new Object()));
		assertNull(h.getParentNode(a));
		new GroupAction().actionPerformed(event(button));
		assertNotNull(h.getParentNode(a));
	}

	@Test
	public void ungroupsSelectedGroup() {
		Node grp = groupAB();
		g.setSelected(a, false);
		g.setSelected(b, false);
		new UngroupAction(v).actionPerformed(event(v));
		assertFalse(h.isGroupNode(grp));
		assertNull(h.getParentNode(a));
		assertNull(h.getParentNode(b));
		assertFrame(g.getCell(a), 100, 50, 40, 30);
		assertFrame(g.getCell(b), 200, 60, 100, 50);
		// The group node keeps its old frame after ungrouping and stays selected, while its former
		// members end up deselected.
		assertFrame(g.getCell(grp), 95, 45, 210, 70);
		CompositeCell c = (CompositeCell) g.getCell(grp);
		assertFalse(c.isShowFolder());
		assertFalse(c.getView(0).isToggled());
		assertTrue(g.isSelected(grp));
		assertFalse(g.isSelected(a));
	}

	@Test
	public void nestedUngroupSuspendsParentPolicy() {
		Node outer = h.createGroupNode(g);
		NodeCollection ab = new NodeCollection();
		ab.add(a);
		ab.add(b);
		h.moveToGroup(ab, outer);
		// The new group is nested under outer. Outer is refitted to the inner frame 95,45,210x70
		// plus 5 on each side, which gives 90,40,220x80.
		Node grp = groupAB();
		assertSame(outer, h.getParentNode(grp));
		// grouping refits the enclosing group around the new one
		assertFrame(g.getCell(outer), 90, 40, 220, 80);

		// Outer is enlarged before ungrouping. Its frame staying 0,0,500x400 with its policy
		// enabled afterwards shows that moving the members up did not refit it.
		place(outer, 0, 0, 500, 400);
		g.setSelected(a, false);
		g.setSelected(b, false);
		new UngroupAction(v).actionPerformed(event(v));
		assertSame(outer, h.getParentNode(a));
		assertSame(outer, h.getParentNode(grp));
		assertFrame(g.getCell(outer), 0, 0, 500, 400);
		assertTrue(g.getCell(outer).getBoundsPolicy().isEnabled());
	}
}
