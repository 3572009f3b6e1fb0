/*
 * Runnable that reactivates the parent of its owner's mode, but only while it is still that mode's
 * pending task and the mode is not busy.
 */
package app.core;

class ReactivateTask
  implements Runnable
{
  private final ActivationTimer owner;

  ReactivateTask(ActivationTimer owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if ((this.owner.mode.pendingTask != this) || (this.owner.mode.busy)) return;

    // The task is cleared before reactivating, so a second run fails the check above and does
    // nothing.
    this.owner.mode.pendingTask = null;
    this.owner.mode.reactivateParent();
  }
}
