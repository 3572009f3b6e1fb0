package app.core;

/** A link whose routing handlers come from a route of the shared RouteRegistry. */
public class RouteHost extends LinkCell {
  private static final RouteRegistry REGISTRY = new RouteRegistry(new ConstructionToken());

  // Handler types, resolved by name on first use (see RouteRegistry).
  static Class originClass, destinationClass, obstacleClass, waypointClass, shapePainterClass,
      pathCalculatorClass, gridClass, costClass, heuristicClass, smootherClass, bendHandlerClass,
      paddingClass, turnClass, sorterClass, listenerClass, selectorClass;

  private RouteState state;

  public RouteHost() {
  }

  /** The shared registry of route handler sets. */
  public static RouteRegistry getRouteRegistry() {
    return REGISTRY;
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static RouteState getState(RouteHost host) {
    return host.state;
  }

  static void setState(RouteHost host, RouteState s) {
    host.state = s;
  }
}
