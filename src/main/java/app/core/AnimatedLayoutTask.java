package app.core;

import app.layout.LayoutResult;
import app.layout.Layouter;
import java.util.Map;

/**
 * Lays the graph out, puts the old geometry back and morphs the editor's graph to the new one.
 * A graph other than the editor's is laid out in place.
 */
class AnimatedLayoutTask extends BasicLayoutTask {
  AnimatedLayoutTask(LayoutRunner runner, EditorContext context, GraphController graph, Layouter layouter,
      boolean swap, ExceptionHandler errorHandler, Runnable callback) {
    super(runner, context, graph, layouter, swap, errorHandler, callback);
  }

  @Override
  void layout(Layouter l, Map ctx) {
    if (context.getGraph() != graph) {
      super.layout(l, ctx);
      return;
    }
    LayoutResult before = new LayoutResult(graph);
    l.doLayout(graph);
    filter(ctx);
    LayoutResult after = new LayoutResult(graph);
    runner.applyMode(graph, before);
    runner.createAnimationHandler(context, graph, after);
  }
}
