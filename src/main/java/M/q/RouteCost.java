package M.q;

/** Route handler: cost. Stored by RouteRegistry under this class. */
public interface RouteCost {
}
