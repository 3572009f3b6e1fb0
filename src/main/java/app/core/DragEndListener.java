/*
 * Clears the drag handler's dragged figure when a drag-and-drop ends, but only if it is still the
 * figure this listener was built for.
 */
package app.core;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter {

  private final Figure expected;

  private final DragHandler owner;

  DragEndListener(DragHandler dragAndDrop, Figure figure) {
    owner = dragAndDrop;
    expected = figure;
  }

  public void dragDropEnd(DragSourceDropEvent e) {
    if (owner.dragged == expected) {
      owner.dragged = null;
    }
  }
}
