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
    // Stale or early runs do nothing: only the task still registered as pending acts, and never
    // while the mode is busy.
    if ((DelayedViewMode.getPendingTask(ActivationTimer.getMode(this.owner)) != this) || (DelayedViewMode.isBusy(ActivationTimer.getMode(this.owner)))) return;

    // Cleared before reactivating, so a repeated run exits at the check above.
    DelayedViewMode.setPendingTask(ActivationTimer.getMode(this.owner), null);
    ActivationTimer.getMode(this.owner).reactivateParent();
  }
}
