package M.q;

/** Route handler: sorter. Runs when a route is activated on a host, before the host refreshes. */
public interface RouteSorter {
  void sort(app.core.RouteHost host);
}
