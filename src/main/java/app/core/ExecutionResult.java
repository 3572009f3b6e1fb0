package app.core;

/** A handle on a layout task, available as soon as the task is made. */
public interface ExecutionResult {
}
