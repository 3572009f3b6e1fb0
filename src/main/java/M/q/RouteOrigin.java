package M.q;

/** Route handler: origin. Stored by RouteRegistry under this class. */
public interface RouteOrigin {
}
