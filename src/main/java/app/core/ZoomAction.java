/*
 * Swing action that halves the zoom of its ZoomPanel each time it fires; for example, a zoom of 4
 * becomes 2.
 */
package app.core;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomAction extends AbstractAction
{
  private final ZoomPanel owner;

  ZoomAction(ZoomPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.owner.setZoom(this.owner.getZoom() / 2);
  }
}
