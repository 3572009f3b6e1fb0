/*
 * Passes each visited ChangeRecord to ChangeTracker.handleChange, together with the tracker it was
 * built for.
 */
package app.core;

class ChangeForwarder
  implements ChangeVisitor
{
  private final ChangeTracker owner;

  ChangeForwarder(ChangeTracker owner)
  {
    this.owner = owner;
  }

  public void visit(ChangeRecord e) {
    ChangeTracker.handleChange(this.owner, e);
  }
}
