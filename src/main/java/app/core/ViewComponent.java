package app.core;

/**
 * A view of an EditorDocument.
 */
public interface ViewComponent {
}
