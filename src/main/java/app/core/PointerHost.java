package app.core;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * Re-dispatches mouse events for pointer tools.
 */
interface PointerHost {

	void forwardMouse(Component c, MouseEvent e, int type, int button, int modifiers);
}
