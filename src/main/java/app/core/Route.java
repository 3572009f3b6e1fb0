package app.core;

/** A placed node, edited through NodeCellEditor. */
public class Route {
}
