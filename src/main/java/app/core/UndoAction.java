/*
 * A Swing action named Undo that starts disabled; each activation undoes in its EditHistory, then
 * passes that history to EditHistory.updateState.
 */
package app.core;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class UndoAction extends AbstractAction {

  private final EditHistory owner;

  UndoAction(EditHistory owner) {
    super("Undo");
    this.owner = owner;
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent e) {
    owner.undo();
    EditHistory.updateState(owner);
  }
}
