package app.core;

import M.q.*;

/** The handler set of one named route. */
final class RouteState {
  final String name;
  zo origin;
  D destination;
  hR obstacle;
  qd waypoint;
  Ok shapePainter;
  Ob pathCalculator;
  vT grid;
  Sx cost;
  hd heuristic;
  i8 smoother;
  hD bendHandler;
  P padding;
  tU turn;
  Sb sorter;
  n7 listener;
  zl selector;

  RouteState(String name) {
    this.name = name;
  }
}
