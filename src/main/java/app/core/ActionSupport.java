package app.core;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

/**
 * Action names and the resolution of an action's target context.
 */
public abstract class ActionSupport {

	public static final String GROUP_SELECTION = "GROUP_SELECTION";
	public static final String UNGROUP_SELECTION = "UNGROUP_SELECTION";
	public static final String EDIT_LABEL = "EDIT_LABEL";

	public static EditorContext getContext(ActionEvent e, EditorContext fallback) {
		return resolveContext(e, fallback);
	}

	public static GraphCell getCell(GraphController g, app.reflect.Node n) {
		return g.getCell(n);
	}

	/**
	 * Returns the event's source if it is an EditorContext, else the EditorContext holding a
	 * source component, else the fallback (which may be null).
	 */
	public static EditorContext resolveContext(ActionEvent e, EditorContext fallback) {
		Object src = null == e ? null : e.getSource();
		if (src instanceof EditorContext) {
			return (EditorContext) src;
		}
		if (src instanceof Component) {
			Object c = SwingUtilities.getAncestorOfClass(EditorContext.class, (Component) src);
			if (null != c) {
				return (EditorContext) c;
			}
		}
		return fallback;
	}

	/**
	 * Runs this support's action with the given code on the target context.
	 */
	abstract void perform(byte code, EditorContext target);

	/**
	 * Returns the context the event comes from, or null.
	 */
	EditorContext getTarget(ActionEvent e) {
		return resolveContext(e, null);
	}
}
