package app.core;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Writes the text committed in a label editor back through the action's setTextOf hook, then
 * updates the graph's views.
 */
class EditCommitListener implements PropertyChangeListener {
   private final MagnifierAction action;
   private final GraphController graph;
   private final Editor target;

   EditCommitListener(MagnifierAction action, GraphController graph, Editor target) {
      this.action = action;
      this.graph = graph;
      this.target = target;
   }

   public void propertyChange(PropertyChangeEvent e) {
      action.setTextOf(target, (String) e.getNewValue());
      graph.updateViews();
   }
}
