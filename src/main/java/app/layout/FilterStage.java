package app.layout;

/**
 * The stage that runs after a layout while one is marked in progress, under the filters registered
 * with FilterKeys. No filter rule is defined, so it leaves the graph as it is.
 */
public class FilterStage {
  public void doLayout(LayoutGraph g) {
  }
}
