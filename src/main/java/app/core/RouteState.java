/*
 * Fixes the route's name at construction; every other field is a mutable package-visible slot, one
 * per handler kind, left null until other code assigns it.
 */
package app.core;

import M.q.*;

/** The handler set of one named route. */
final class RouteState {
  final String name;
  RouteOrigin origin;
  RouteDestination destination;
  RouteObstacle obstacle;
  RouteWaypoint waypoint;
  RouteShapePainter shapePainter;
  PathCalculator pathCalculator;
  RouteGrid grid;
  RouteCost cost;
  RouteHeuristic heuristic;
  RouteSmoother smoother;
  BendHandler bendHandler;
  RoutePadding padding;
  RouteTurn turn;
  RouteSorter sorter;
  RouteListener listener;
  RouteSelector selector;

  RouteState(String name) {
    this.name = name;
  }
}
