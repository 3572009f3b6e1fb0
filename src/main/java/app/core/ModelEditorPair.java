package app.core;

/**
 * Utility class to store both graph model and compatible editor.
 */
final class ModelEditorPair {

  private final GraphController model;

  private final GraphEditor editor;

  /**
   * Neither reference is checked; either may be null and both are fixed.
   */
  public ModelEditorPair(GraphController model, GraphEditor editor) {
    this.model = model;
    this.editor = editor;
  }

  public GraphController getModel() {
    return model;
  }

  public GraphEditor getEditor() {
    return editor;
  }
}
