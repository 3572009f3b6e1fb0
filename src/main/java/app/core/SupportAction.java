/*
 * A Swing action that forwards each activation to its ActionSupport, passing code zero and the
 * target the support derives from the event.
 */
package app.core;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SupportAction extends AbstractAction {

  private final ActionSupport owner;

  SupportAction(ActionSupport owner, String name) {
    super(name);
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.perform((byte) 0, owner.getTarget(e));
  }
}
