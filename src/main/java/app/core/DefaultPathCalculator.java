package app.core;

/** Path calculator of the default route handler set. */
class DefaultPathCalculator implements M.q.PathCalculator {
}
