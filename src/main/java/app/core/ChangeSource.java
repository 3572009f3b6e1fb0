package app.core;

/** A source of change events. */
public interface ChangeSource {
}
