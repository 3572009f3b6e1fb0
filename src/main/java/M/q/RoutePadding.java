package M.q;

/** Route handler: padding. Stored by RouteRegistry under this class. */
public interface RoutePadding {
}
