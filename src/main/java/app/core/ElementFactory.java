/*
 * Creates an element at a given position in a view, returning a ChangeSource.
 */
package app.core;

public interface ElementFactory {
  ChangeSource createElement(GraphCell nodeContext, EditorContext view, double x, double y, ElementHint hint);
}
