package app.layout;

/** A layouter that wraps a core layouter and may have a stage that receives the editor size. */
public interface LayouterWrapper extends Layouter {
  Layouter getCoreLayouter();

  boolean usesHints();

  /** The stage that receives the editor size; a SizeAwareStage to be fitted. */
  Object getSizeStage();
}
