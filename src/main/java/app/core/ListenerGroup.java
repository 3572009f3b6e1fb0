package app.core;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each event to its listeners in the order they were added.
 */
class ListenerGroup implements PropertyChangeListener {
   private final List<PropertyChangeListener> listeners = new ArrayList<>();

   void add(PropertyChangeListener l) {
      listeners.add(l);
   }

   public void propertyChange(PropertyChangeEvent e) {
      for (PropertyChangeListener l : listeners) {
         l.propertyChange(e);
      }
   }
}
