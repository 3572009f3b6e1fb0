package app.layout;

/** A graph a Layouter lays out. GraphController is one; a layouter casts to it to move nodes. */
public interface LayoutGraph {
}
