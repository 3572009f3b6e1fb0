package M.q;

/** Route handler: bend handler. Stored by RouteRegistry under this class. */
public interface BendHandler {
}
