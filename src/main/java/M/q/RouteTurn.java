package M.q;

/** Route handler: turn. Stored by RouteRegistry under this class. */
public interface RouteTurn {
}
