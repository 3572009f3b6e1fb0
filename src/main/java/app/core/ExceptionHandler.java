package app.core;

/** Receives what a layout run throws. */
public interface ExceptionHandler {
  void handle(Throwable t);
}
