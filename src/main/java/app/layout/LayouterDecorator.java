package app.layout;

/** A layouter that wraps and runs a core layouter. */
public interface LayouterDecorator extends Layouter {
  void setCoreLayouter(Layouter core);
}
