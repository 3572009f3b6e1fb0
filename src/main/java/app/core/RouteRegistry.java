package app.core;

import M.q.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps route names to their handler sets. The default entry is held apart from the named entries.
 */
public final class RouteRegistry {
    private final RouteState defaultEntry = new RouteState("DEFAULT");
    Map entries;
    Set names;

    private RouteRegistry() {
        defaultEntry.bendHandler = new ReferenceResolver();
        defaultEntry.pathCalculator = new DefaultPathCalculator();
        entries = new HashMap();
        // Live read-only view of the entry keys: register and unregister show through it, but
        // callers cannot change it.
        names = Collections.unmodifiableSet(entries.keySet());
    }

    public Map defaultHandlers() {
        HashMap handlers = new HashMap();
        // Builds a new map on every call, holding just the two handlers that register requires, so
        // this map can be passed straight to register.
        handlers.put(RouteHost.bendHandlerClass == null ? (RouteHost.bendHandlerClass = RouteHost.loadClass("M.q.hD")) : RouteHost.bendHandlerClass, new ReferenceResolver());
        handlers.put(RouteHost.pathCalculatorClass == null ? (RouteHost.pathCalculatorClass = RouteHost.loadClass("M.q.Ob")) : RouteHost.pathCalculatorClass, new DefaultPathCalculator());
        return handlers;
    }

    // Handler types are resolved by name once and cached on RouteHost.
    public void register(String routeName, Map handlers) {
        // Each handler is looked up by its class key. A missing key leaves that field null. A
        // value that is not of its key's type fails the cast here.
        RouteState state = new RouteState(routeName);
        state.origin = (zo) handlers.get(RouteHost.originClass == null ? (RouteHost.originClass = RouteHost.loadClass("M.q.zo")) : RouteHost.originClass);
        state.destination = (D) handlers.get(RouteHost.destinationClass == null ? (RouteHost.destinationClass = RouteHost.loadClass("M.q.D")) : RouteHost.destinationClass);
        state.obstacle = (hR) handlers.get(RouteHost.obstacleClass == null ? (RouteHost.obstacleClass = RouteHost.loadClass("M.q.hR")) : RouteHost.obstacleClass);
        state.waypoint = (qd) handlers.get(RouteHost.waypointClass == null ? (RouteHost.waypointClass = RouteHost.loadClass("M.q.qd")) : RouteHost.waypointClass);
        state.shapePainter = (Ok) handlers.get(RouteHost.shapePainterClass == null ? (RouteHost.shapePainterClass = RouteHost.loadClass("M.q.Ok")) : RouteHost.shapePainterClass);
        state.pathCalculator = (Ob) handlers.get(RouteHost.pathCalculatorClass == null ? (RouteHost.pathCalculatorClass = RouteHost.loadClass("M.q.Ob")) : RouteHost.pathCalculatorClass);
        state.grid = (vT) handlers.get(RouteHost.gridClass == null ? (RouteHost.gridClass = RouteHost.loadClass("M.q.vT")) : RouteHost.gridClass);
        state.cost = (Sx) handlers.get(RouteHost.costClass == null ? (RouteHost.costClass = RouteHost.loadClass("M.q.Sx")) : RouteHost.costClass);
        state.heuristic = (hd) handlers.get(RouteHost.heuristicClass == null ? (RouteHost.heuristicClass = RouteHost.loadClass("M.q.hd")) : RouteHost.heuristicClass);
        state.smoother = (i8) handlers.get(RouteHost.smootherClass == null ? (RouteHost.smootherClass = RouteHost.loadClass("M.q.i8")) : RouteHost.smootherClass);
        state.bendHandler = (hD) handlers.get(RouteHost.bendHandlerClass == null ? (RouteHost.bendHandlerClass = RouteHost.loadClass("M.q.hD")) : RouteHost.bendHandlerClass);
        state.padding = (P) handlers.get(RouteHost.paddingClass == null ? (RouteHost.paddingClass = RouteHost.loadClass("M.q.P")) : RouteHost.paddingClass);
        state.turn = (tU) handlers.get(RouteHost.turnClass == null ? (RouteHost.turnClass = RouteHost.loadClass("M.q.tU")) : RouteHost.turnClass);
        state.sorter = (Sb) handlers.get(RouteHost.sorterClass == null ? (RouteHost.sorterClass = RouteHost.loadClass("M.q.Sb")) : RouteHost.sorterClass);
        state.listener = (n7) handlers.get(RouteHost.listenerClass == null ? (RouteHost.listenerClass = RouteHost.loadClass("M.q.n7")) : RouteHost.listenerClass);
        state.selector = (zl) handlers.get(RouteHost.selectorClass == null ? (RouteHost.selectorClass = RouteHost.loadClass("M.q.zl")) : RouteHost.selectorClass);
        // Only the path calculator and bend handler are required. They are checked after all
        // lookups, and on failure nothing is stored.
        if (state.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (state.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // Registering an existing name replaces its state. A host already activated on the old
        // state keeps that old state.
        entries.put(routeName, state);
    }

    /**
     * Returns null for an unknown route or for a class that is not one of the handler keys. Keys
     * are compared by identity, so a subclass does not match.
     */
    public Object getHandler(String routeName, Class privilegeClass) {
        RouteState s;
        if ((s = (RouteState) entries.get(routeName)) == null) {
            return null;
        }
        if (privilegeClass == (RouteHost.originClass == null ? (RouteHost.originClass = RouteHost.loadClass("M.q.zo")) : RouteHost.originClass)) {
            return s.origin;
        }
        if (privilegeClass == (RouteHost.destinationClass == null ? (RouteHost.destinationClass = RouteHost.loadClass("M.q.D")) : RouteHost.destinationClass)) {
            return s.destination;
        }
        if (privilegeClass == (RouteHost.obstacleClass == null ? (RouteHost.obstacleClass = RouteHost.loadClass("M.q.hR")) : RouteHost.obstacleClass)) {
            return s.obstacle;
        }
        if (privilegeClass == (RouteHost.waypointClass == null ? (RouteHost.waypointClass = RouteHost.loadClass("M.q.qd")) : RouteHost.waypointClass)) {
            return s.waypoint;
        }
        if (privilegeClass == (RouteHost.shapePainterClass == null ? (RouteHost.shapePainterClass = RouteHost.loadClass("M.q.Ok")) : RouteHost.shapePainterClass)) {
            return s.shapePainter;
        }
        if (privilegeClass == (RouteHost.pathCalculatorClass == null ? (RouteHost.pathCalculatorClass = RouteHost.loadClass("M.q.Ob")) : RouteHost.pathCalculatorClass)) {
            return s.pathCalculator;
        }
        if (privilegeClass == (RouteHost.gridClass == null ? (RouteHost.gridClass = RouteHost.loadClass("M.q.vT")) : RouteHost.gridClass)) {
            return s.grid;
        }
        if (privilegeClass == (RouteHost.costClass == null ? (RouteHost.costClass = RouteHost.loadClass("M.q.Sx")) : RouteHost.costClass)) {
            return s.cost;
        }
        if (privilegeClass == (RouteHost.heuristicClass == null ? (RouteHost.heuristicClass = RouteHost.loadClass("M.q.hd")) : RouteHost.heuristicClass)) {
            return s.heuristic;
        }
        if (privilegeClass == (RouteHost.smootherClass == null ? (RouteHost.smootherClass = RouteHost.loadClass("M.q.i8")) : RouteHost.smootherClass)) {
            return s.smoother;
        }
        if (privilegeClass == (RouteHost.bendHandlerClass == null ? (RouteHost.bendHandlerClass = RouteHost.loadClass("M.q.hD")) : RouteHost.bendHandlerClass)) {
            return s.bendHandler;
        }
        if (privilegeClass == (RouteHost.paddingClass == null ? (RouteHost.paddingClass = RouteHost.loadClass("M.q.P")) : RouteHost.paddingClass)) {
            return s.padding;
        }
        if (privilegeClass == (RouteHost.turnClass == null ? (RouteHost.turnClass = RouteHost.loadClass("M.q.tU")) : RouteHost.turnClass)) {
            return s.turn;
        }
        if (privilegeClass == (RouteHost.sorterClass == null ? (RouteHost.sorterClass = RouteHost.loadClass("M.q.Sb")) : RouteHost.sorterClass)) {
            return s.sorter;
        }
        if (privilegeClass == (RouteHost.listenerClass == null ? (RouteHost.listenerClass = RouteHost.loadClass("M.q.n7")) : RouteHost.listenerClass)) {
            return s.listener;
        }
        if (privilegeClass == (RouteHost.selectorClass == null ? (RouteHost.selectorClass = RouteHost.loadClass("M.q.zl")) : RouteHost.selectorClass)) {
            return s.selector;
        }
        return null;
    }

    /**
     * The default entry is not in entries, so getNames, getHandler and activate never see it.
     */
    RouteState getDefaultEntry() {
        return defaultEntry;
    }

    public void activate(RouteHost host, String routeName) {
        RouteState s;
        // An unknown name throws here, whereas getHandler returns null for it.
        if ((s = (RouteState) entries.get(routeName)) == null) {
            throw new IllegalArgumentException();
        }
        // Activating the state that is already active does nothing: no sort and no refresh.
        if (RouteHost.getState(host) != s) {
            RouteHost.setState(host, s);
            // The sorter is optional. When present it runs before the refresh.
            if (RouteHost.getState(host).sorter != null) {
                RouteHost.getState(host).sorter.sort(host);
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
     * Removing an unknown name does nothing. A host already using the removed state keeps it.
     */
    public void unregister(String routeName) {
        entries.remove(routeName);
    }

    /**
     * The token is not used. It only gates package access to the private constructor.
     */
    RouteRegistry(ConstructionToken constructionToken) {
        this();
    }
}
