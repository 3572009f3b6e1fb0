/*
 * Keeps named RouteState entries, each a bundle of handlers looked up by their interface class. A
 * caller usually takes defaultHandlers(), adds more and passes the map to register, which rejects
 * bundles lacking a PathCalculator or BendHandler. getHandler reads one handler back, and activate
 * swaps a host onto a registered state, then sorts and refreshes it. A separate default entry with
 * the two required handlers is never stored in the map, so it never appears in getNames.
 */
package app.core;

import M.q.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouteRegistry {
    /**
     * Lives outside entries, so getHandler, activate and unregister never see it.
     */
    private final RouteState defaultEntry = new RouteState("DEFAULT");
    /**
     * Route name to RouteState; registering an existing name replaces the earlier state.
     */
    Map entries;
    /**
     * A live read-only view of the keys, so it reflects later register and unregister calls
     * without rebuilding.
     */
    Set names;

    RouteRegistry() {
        defaultEntry.bendHandler = new ReferenceResolver();
        defaultEntry.pathCalculator = new DefaultPathCalculator();
        entries = new HashMap();
        names = Collections.unmodifiableSet(entries.keySet());
    }

    /**
     * Each call returns a new mutable map holding the two handlers that register requires, ready
     * for callers to add others.
     */
    public Map defaultHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(BendHandler.class, new ReferenceResolver());
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        return handlers;
    }

    /**
     * Each handler is read by its interface class key; absent keys leave that field null, and a
     * value of the wrong type fails with ClassCastException before the checks below.
     */
    public void register(String routeName, Map handlers) {
        RouteState state = new RouteState(routeName);
        state.origin = (RouteOrigin) handlers.get(RouteOrigin.class);
        state.destination = (RouteDestination) handlers.get(RouteDestination.class);
        state.obstacle = (RouteObstacle) handlers.get(RouteObstacle.class);
        state.waypoint = (RouteWaypoint) handlers.get(RouteWaypoint.class);
        state.shapePainter = (RouteShapePainter) handlers.get(RouteShapePainter.class);
        state.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);
        state.grid = (RouteGrid) handlers.get(RouteGrid.class);
        state.cost = (RouteCost) handlers.get(RouteCost.class);
        state.heuristic = (RouteHeuristic) handlers.get(RouteHeuristic.class);
        state.smoother = (RouteSmoother) handlers.get(RouteSmoother.class);
        state.bendHandler = (BendHandler) handlers.get(BendHandler.class);
        state.padding = (RoutePadding) handlers.get(RoutePadding.class);
        state.turn = (RouteTurn) handlers.get(RouteTurn.class);
        state.sorter = (RouteSorter) handlers.get(RouteSorter.class);
        state.listener = (RouteListener) handlers.get(RouteListener.class);
        state.selector = (RouteSelector) handlers.get(RouteSelector.class);
        // The checks run before the put, so a rejected bundle leaves any earlier entry under this
        // name in place.
        if (state.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (state.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        entries.put(routeName, state);
    }

    /**
     * Returns null for an unknown route or an unmatched class. Classes are compared by identity,
     * so passing an implementation class such as DefaultPathCalculator.class returns null.
     */
    public Object getHandler(String routeName, Class handlerClass) {
        RouteState s;
        if ((s = (RouteState) entries.get(routeName)) == null) {
            return null;
        }
        if (handlerClass == RouteOrigin.class) {
            return s.origin;
        }
        if (handlerClass == RouteDestination.class) {
            return s.destination;
        }
        if (handlerClass == RouteObstacle.class) {
            return s.obstacle;
        }
        if (handlerClass == RouteWaypoint.class) {
            return s.waypoint;
        }
        if (handlerClass == RouteShapePainter.class) {
            return s.shapePainter;
        }
        if (handlerClass == PathCalculator.class) {
            return s.pathCalculator;
        }
        if (handlerClass == RouteGrid.class) {
            return s.grid;
        }
        if (handlerClass == RouteCost.class) {
            return s.cost;
        }
        if (handlerClass == RouteHeuristic.class) {
            return s.heuristic;
        }
        if (handlerClass == RouteSmoother.class) {
            return s.smoother;
        }
        if (handlerClass == BendHandler.class) {
            return s.bendHandler;
        }
        if (handlerClass == RoutePadding.class) {
            return s.padding;
        }
        if (handlerClass == RouteTurn.class) {
            return s.turn;
        }
        if (handlerClass == RouteSorter.class) {
            return s.sorter;
        }
        if (handlerClass == RouteListener.class) {
            return s.listener;
        }
        if (handlerClass == RouteSelector.class) {
            return s.selector;
        }
        return null;
    }

    RouteState getDefaultEntry() {
        return defaultEntry;
    }

    /**
     * An unknown name throws; activating the state the host already has does nothing, with no sort
     * and no refresh.
     */
    public void activate(RouteHost host, String routeName) {
        RouteState s;
        if ((s = (RouteState) entries.get(routeName)) == null) {
            throw new IllegalArgumentException();
        }
        if (host.state != s) {
            host.state = s;
            // The sorter, if any, runs before refresh so the host refreshes in sorted order.
            if (host.state.sorter != null) {
                host.state.sorter.sort(host);
            }
            host.refresh();
            if (GraphCell.enabled) {
                throw new IllegalArgumentException();
            }
        }
    }

    public Set getNames() {
        return names;
    }

    /**
     * Only the map entry goes; hosts already activated keep their RouteState reference, and an
     * unknown name is ignored.
     */
    public void unregister(String routeName) {
        entries.remove(routeName);
    }
}
