package app.core;

/** A link whose routing handlers come from a route of the shared RouteRegistry. */
public class RouteHost extends LinkCell {
  private static final RouteRegistry REGISTRY = new RouteRegistry();

  RouteState state;

  public RouteHost() {
  }

  /** The shared registry of route handler sets. */
  public static RouteRegistry getRouteRegistry() {
    return REGISTRY;
  }
}
