package M.q;

/** Route handler: selector. Stored by RouteRegistry under this class. */
public interface RouteSelector {
}
