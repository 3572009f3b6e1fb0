package app.layout;

/** A layout algorithm, supplied by the caller. */
public interface Layouter {
  /** Data-provider key of the selected nodes while a layout runs. */
  Object SELECTED_NODES = "Layouter.SELECTED_NODES";
  /** Data-provider key of the selected edges while a layout runs. */
  Object SELECTED_EDGES = "Layouter.SELECTED_EDGES";

  void doLayout(LayoutGraph g);
}
