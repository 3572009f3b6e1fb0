package app.reflect;

import java.util.ArrayList;

import M.reflect.Edge;

/**
 * A list of edges.
 */
public class EdgeCollection extends ArrayList<Edge> {
}
