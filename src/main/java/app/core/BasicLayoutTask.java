/*
 * Runs one layout pass through a LayoutRunner: run calls steps directly, or, when swap is set and
 * the caller is off the Swing event thread, hands steps to that thread and blocks until they
 * finish. steps captures the runner's input state, fills a context map, wraps the layouter and
 * lays the graph out in place. It then restores the context and the input and runs the callback.
 * Failures go to the error handler, or are rethrown when there is none.
 */
package app.core;

import app.layout.Layouter;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import javax.swing.SwingUtilities;

/**
 * Runs the runner's steps in the order of its direct path and lays the graph out in place. With
 * swap, the steps run on the Swing thread and this waits for them.
 */
class BasicLayoutTask implements LayoutTask, ExecutionResult {
  final LayoutRunner runner;
  final EditorContext context;
  final GraphController graph;
  final Layouter layouter;
  final boolean swap;
  final ExceptionHandler errorHandler;
  final Runnable callback;

  BasicLayoutTask(LayoutRunner runner, EditorContext context, GraphController graph, Layouter layouter,
      boolean swap, ExceptionHandler errorHandler, Runnable callback) {
    this.runner = runner;
    this.context = context;
    this.graph = graph;
    this.layouter = layouter;
    this.swap = swap;
    this.errorHandler = errorHandler;
    this.callback = callback;
  }

  public ExecutionResult getResult() {
    return this;
  }

  public void run() {
    // invokeAndWait throws when called from the event thread itself, so this case runs the steps
    // directly.
    if (!swap || SwingUtilities.isEventDispatchThread()) {
      steps();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(this::steps);
    } catch (InterruptedException e) {
      // Keeps the interrupt flag set for the caller; the steps may not have run.
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      // Unwraps what steps threw on the Swing thread, so a RuntimeException reaches the caller as
      // itself.
      rethrow(e.getCause());
    }
  }

  private void steps() {
    Map in = LayoutRunner.captureStateOf(runner, context);
    Map ctx = new HashMap();
    LayoutRunner.fillContextOf(runner, context, graph, layouter, ctx);
    Layouter l = LayoutRunner.wrapLayouterOf(runner, context, layouter);
    try {
      layout(l, ctx);
    } catch (Throwable t) {
      // rethrow always throws, so without a handler the exception propagates and handle is never
      // reached.
      if (errorHandler == null) rethrow(t);
      errorHandler.handle(t);
    } finally {
      // Restoring and the callback run whether the layout succeeded or threw.
      LayoutRunner.restoreContextOf(runner, graph, ctx);
      if (in != null) runner.restoreInput(context, in);
      if (callback != null) callback.run();
    }
  }

  /** Lays the graph out in place, as the runner's direct path does. */
  void layout(Layouter l, Map ctx) {
    l.doLayout(graph);
    filter(ctx);
    graph.updateViews();
  }

  void filter(Map ctx) {
    if (runner.isLayoutInProgress()) runner.applyLayout(graph, LayoutRunner.createFiltersOf(runner, graph, ctx));
  }

  private static void rethrow(Throwable t) {
    if (t instanceof Error) throw (Error) t;
    // Checked throwables are wrapped, since this method declares none.
    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
  }
}
