/*
 * Steps through nodes with hasCurrent, current and advance; there is no reset.
 */
package app.graph;

public interface NodeIterator {
  boolean hasCurrent();

  M.reflect.Node current();

  void advance();
}
