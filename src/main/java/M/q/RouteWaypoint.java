package M.q;

/** Route handler: waypoint. Stored by RouteRegistry under this class. */
public interface RouteWaypoint {
}
