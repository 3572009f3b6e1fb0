/*
 * Tests the delete action on a chain a->b->c where only a is selected at the start. The default
 * run removes a together with its edge ab. A subclass whose collectors return no nodes but both
 * edges leaves all three nodes, keeps bc and replaces ab with a new selected a->b edge.
 */
package app.core;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import M.reflect.Edge;
import app.reflect.LinkCursor;
import app.reflect.Node;
import app.reflect.NodeCollection;

public class GraphActionDelegateTest {

	/**
	 * JUnit 4 creates a fresh instance for every test method, so each test starts from this same
	 * chain with only a selected.
	 */
	private final GraphController g = new GraphController();
	private final Node a = g.createNode();
	private final Node b = g.createNode();
	private final Node c = g.createNode();
	private final Edge ab = g.createEdge(a, b);
	private final Edge bc = g.createEdge(b, c);
	private final EditorContext v = new EditorContext();

	public GraphActionDelegateTest() {
		v.setGraph(g);
		g.setSelected(a, true);
	}

	private List<Edge> links() {
		List<Edge> l = new ArrayList<>();
		for (LinkCursor lc = g.links(); lc.ok(); lc.next()) {
			l.add(lc.link());
		}
		return l;
	}

	@Test
	public void deletesSelectionWithTouchingEdges() {
		g.getLinkCell(ab).setLabelText("x");
		g.setSelected(g.getLinkCell(ab).getLabel(), true); // a removed edge's label leaves the selection too
		new GraphActionDelegate(v).actionPerformed(new ActionEvent(v, 0, null));
		// Only a was selected, so b and c survive in creation order, and bc is the one edge left
		// because it does not touch a.
		assertEquals(Arrays.asList(b, c), new NodeCollection(g.nodes()));
		assertEquals(Arrays.asList(bc), links());
		assertTrue(g.isSelectionEmpty());
	}

	@Test
	public void overriddenHooksChangeResult() {
		new GraphActionDelegate(v) {
			protected NodeCollection collectItems(GraphController ctrl) {
				return new NodeCollection();
			}

			protected List collectEdges(GraphController ctrl) {
				return new ArrayList<>(Arrays.asList(ab, bc));
			}
		}.actionPerformed(new ActionEvent(v, 0, null));
		assertEquals(Arrays.asList(a, b, c), new NodeCollection(g.nodes()));
		List<Edge> l = links();
		assertEquals(2, l.size()); // bc is kept, not doubled; ab is re-created
		// The replacement edge comes after bc in link order, which is why index 1 is read as the
		// new edge.
		Edge e = l.get(1);
		assertSame(bc, l.get(0));
		assertNotSame(ab, e);
		assertSame(a, e.getSource());
		assertSame(b, e.getTarget());
		assertTrue(g.isSelected(e) && g.isSelected(a));
	}
}
