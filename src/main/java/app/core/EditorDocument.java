package app.core;

/**
 * A document shown in views; it tells its listeners when its current view changes.
 */
public interface EditorDocument {
   void addListener(ViewChangeListener l);

   void removeListener(ViewChangeListener l);

   ViewComponent getCurrentView();
}
