package app.graph;

/** The layout state an animation is set up with; it carries no data of its own. */
public class LayoutState {
}
