/*
 * Steps through edges with hasCurrent, current and advance; there is no reset.
 */
package app.graph;

public interface EdgeIterator {
  boolean hasCurrent();

  M.reflect.Edge current();

  void advance();
}
