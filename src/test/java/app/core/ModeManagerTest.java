/*
 * Checks that the mode manager keeps its modes on whichever editor context the watched controller
 * currently has. Setting a mode, changing the controller's context, pushing, popping and switching
 * to another controller each move the current mode between the contexts' mode lists. Each of these
 * also tells the mode its view, and setting a mode fires a "Mode" property event.
 */
package app.core;

import static org.junit.Assert.*;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.List;

import org.junit.Test;

import M.reflect.ItemCursor;

public class ModeManagerTest {

	/**
	 * Keeps the last view and push flag it was given, so the test can see what the manager told
	 * it.
	 */
	static class Mode implements EditorMode {
		EditorContext view;
		boolean pushed;

		public void setPushed(boolean pushed) {
			this.pushed = pushed;
		}

		public void setActiveView(EditorContext view) {
			this.view = view;
		}
	}

	@Test
	public void modesFollowViewAndStack() {
		GraphController g = new GraphController();
		EditorContext v1 = new EditorContext();
		EditorContext v2 = new EditorContext();
		v2.setGraph(g);
		g.setEditorContext(v1);
		ModeManager mm = new ModeManager(g);
		List<PropertyChangeEvent> events = new ArrayList<>();
		mm.addPropertyListener(events::add);
		Mode m = new Mode();
		mm.setMode(m);
		assertSame(v1, m.view);
		assertEquals(Arrays.asList(m), v1.modes);
		assertEquals("Mode", events.get(0).getPropertyName());
		assertSame(m, events.get(0).getNewValue());

		g.setEditorContext(v2);
		assertSame(v2, m.view);
		assertTrue(v1.modes.isEmpty());
		assertEquals(Arrays.asList(m), v2.modes);

		Mode m2 = new Mode();
		mm.pushMode(m2);
		assertTrue(m2.pushed);
		assertEquals(Arrays.asList(m2), v2.modes);
		mm.popMode();
		assertSame(m, mm.getCurrentMode());
		assertEquals(Arrays.asList(m), v2.modes);
		// Only the pushed mode can be popped; popping again with just the base mode from setMode
		// throws EmptyStackException.
		try {
			mm.popMode();
			fail();
		} catch (EmptyStackException expected) {
		}

		GraphController g2 = new GraphController();
		EditorContext v3 = new EditorContext();
		g2.setEditorContext(v3);
		mm.setDocument(g2);
		// After setDocument the old controller is no longer followed, so changing its context
		// leaves m on v3.
		g.setEditorContext(v1);
		assertSame(v3, m.view);
		assertTrue(v1.modes.isEmpty());

		mm.addToSelection(m);
		mm.addToSelection(m2);
		mm.removeFromSelection(m);
		ItemCursor c = mm.getSelection();
		assertSame(m2, c.current());
		c.next();
		assertFalse(c.ok());
	}
}
