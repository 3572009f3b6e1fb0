/*
 * Base for pointer tools: subclasses supply a cursor and handle mouse events by type, and can pass
 * events on through the host's forwardMouse.
 */
package app.core;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class PointerTool {
   private final PointerHost host;
   private JComponent component;

   PointerTool(PointerHost host, JComponent component) {
      this.host = host;
      this.component = component;
   }

   public JComponent getComponent() {
      return component;
   }

   public abstract Cursor getCursor();

   /**
    * Dispatches on the event's own ID, so subclasses receive the AWT event type such as
    * MOUSE_PRESSED.
    */
   public void handleMouse(MouseEvent event) {
      handleMouseEvent(event, event.getID());
   }

   public abstract void handleMouseEvent(MouseEvent event, int type);

   protected void forwardMouse(Component component, MouseEvent event, int type, int button, int mods) {
      host.forwardMouse(component, event, type, button, mods);
   }
}
