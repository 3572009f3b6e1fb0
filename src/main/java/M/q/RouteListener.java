package M.q;

/** Route handler: listener. Stored by RouteRegistry under this class. */
public interface RouteListener {
}
