package app.layout;

/** A layouter that takes hints from an earlier layout. */
public interface IncrementalLayouter extends Layouter {
  Object getHints();
}
