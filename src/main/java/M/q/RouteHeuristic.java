package M.q;

/** Route handler: heuristic. Stored by RouteRegistry under this class. */
public interface RouteHeuristic {
}
