package M.q;

/** Route handler: shape painter. Stored by RouteRegistry under this class. */
public interface RouteShapePainter {
}
