package M.q;

/** Route handler: destination. Stored by RouteRegistry under this class. */
public interface RouteDestination {
}
