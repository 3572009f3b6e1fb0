package M.q;

/** Route handler: path calculator. Stored by RouteRegistry under this class. */
public interface PathCalculator {
}
