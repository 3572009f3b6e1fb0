package app.core;

/**
 * Told when the current view of an EditorDocument changes.
 */
public interface ViewChangeListener {
   void currentViewChanged(ViewComponent view);
}
