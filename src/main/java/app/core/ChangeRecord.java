package app.core;

/**
 * A recorded change.
 */
interface ChangeRecord {
}
