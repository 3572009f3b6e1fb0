package app.core;

/** Keeps the throwable of a task that runs in the caller's thread, so the runner can rethrow it. */
class ExceptionCollector implements ExceptionHandler {
  private final Throwable[] sink;

  ExceptionCollector(LayoutRunner runner, Throwable[] sink) {
    this.sink = sink;
  }

  public void handle(Throwable t) {
    sink[0] = t;
  }
}
