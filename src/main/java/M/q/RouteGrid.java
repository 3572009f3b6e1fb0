package M.q;

/** Route handler: grid. Stored by RouteRegistry under this class. */
public interface RouteGrid {
}
