package app.core;

/** Bend handler of a route: ReferenceResolver edits a link's bends through it. */
interface TreeNavigator extends M.q.BendHandler {
}
