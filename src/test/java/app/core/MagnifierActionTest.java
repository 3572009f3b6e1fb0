/*
 * Tests in-place label editing. Activating the action puts a text field over the target label, and
 * confirming the field writes the text back and removes the field. The fixture is one selected
 * node labelled "A" in a 400x300 view centred at world (15,15). findTargetFor is checked for which
 * selected item wins and for labels it adds to path and shape items of composite cells.
 */
package app.core;

import static org.junit.Assert.*;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

import app.core.parts.CompositeCell;
import app.core.parts.PathItem;
import app.core.parts.PathLabelModel;
import app.core.parts.ShapeItem;
import app.core.parts.ShapeLabelModel;
import app.reflect.Node;

public class MagnifierActionTest {

	private final GraphController g = new GraphController();
	private final Node n = g.createNode();
	private final EditorContext v = new EditorContext();

	public MagnifierActionTest() {
		g.getCell(n).setLabelText("A");
		g.setSelected(n, true);
		v.setGraph(g);
		v.setSize(400, 300);
		v.setCenter(15, 15);
	}

	@Test
	public void editsSelectedNodeLabelInPlace() {
		MagnifierAction ma = new MagnifierAction(v);
		List<String> seen = new ArrayList<>();
		ma.putValue("PROPERTY_CHANGE_LISTENER", (PropertyChangeListener) e -> seen.add(g.getCell(n).getLabel().getText()));
		ma.activate(v);
		JTextField f = (JTextField) v.getComponent(0);
		assertEquals("A", f.getText());
		// With centre x 15 and width 400, world x maps to pixel x - 15 + 200, so the field sits at
		// 200 plus the label box x minus 15, within one pixel.
		assertEquals(200 + g.getCell(n).getLabel().getBox().x - 15, f.getX(), 1);
		f.setText("B");
		f.postActionEvent();
		assertEquals("B", g.getCell(n).getLabel().getText());
		assertEquals("[B]", seen.toString()); // told after the hook wrote the text
		assertEquals(0, v.getComponentCount());
	}

	@Test
	public void labelOutsideWorldVisibleRectIsNotEdited() {
		v.setCenter(300, 15); // pixels 0..400 would hold the label, world x 100..500 does not
		new MagnifierAction(v).activate(v);
		assertEquals(0, v.getComponentCount());
	}

	@Test
	public void findTargetOrder() {
		MagnifierAction ma = new MagnifierAction(v);
		Node m = g.createNode();
		g.getCell(m).setLabelText("M");
		LinkCell link = g.getLinkCell(g.createEdge(n, m));
		link.setLabelText("E");
		g.setSelected(link.edge, true);
		g.setSelected(g.getCell(m).getLabel(), true);
		// A selected label wins over a selected node, a selected node over a selected edge, and
		// with nothing selected the result is null.
		assertSame(g.getCell(m).getLabel(), ma.findTargetFor(g));
		g.setSelected(g.getCell(m).getLabel(), false);
		assertSame(g.getCell(n).getLabel(), ma.findTargetFor(g));
		g.setSelected(n, false);
		assertSame(link.getLabel(), ma.findTargetFor(g));
		g.setSelected(link.edge, false);
		assertNull(ma.findTargetFor(g));

		CompositeCell paths = new CompositeCell();
		PathItem p = new PathItem();
		paths.getPaths().add(p);
		g.setCell(g.createNode(), paths);
		CompositeCell shapes = new CompositeCell();
		ShapeItem s = new ShapeItem();
		shapes.getShapes().add(s);
		shapes.getPaths().add(new PathItem());
		g.setCell(g.createNode(), shapes);
		// With nothing selected, a path item on a composite cell gets a label. Asking again
		// returns that same label, so the cell holds just one.
		CellLabel t = (CellLabel) ma.findTargetFor(g);
		assertSame(p, PathLabelModel.pathOf(t));
		assertSame(t, ma.findTargetFor(g)); // reused, not created again
		assertEquals(1, paths.labelCount());
		paths.getPaths().clear();
		t = (CellLabel) ma.findTargetFor(g);
		assertSame(s, ShapeLabelModel.shapeOf(t)); // a shape wins over a path
		assertSame(t, shapes.getLabel(0));
	}
}
