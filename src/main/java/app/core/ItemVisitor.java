package app.core;

/**
 * Receives {@link Item}s.
 */
interface ItemVisitor {

  /**
   *  Accept an item.
   */
  public abstract void visit(Item item);
}
