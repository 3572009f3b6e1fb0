package M.q;

/** Route handler: smoother. Stored by RouteRegistry under this class. */
public interface RouteSmoother {
}
