package app.core;

/** A layout run that LayoutRunner starts in the caller's thread or in a daemon thread. */
interface LayoutTask extends Runnable {
  ExecutionResult getResult();
}
