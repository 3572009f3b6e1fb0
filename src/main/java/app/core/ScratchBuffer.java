package app.core;

/**
 * Per-thread scratch space; holds nothing yet.
 */
class ScratchBuffer {
}
