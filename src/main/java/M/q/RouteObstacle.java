package M.q;

/** Route handler: obstacle. Stored by RouteRegistry under this class. */
public interface RouteObstacle {
}
