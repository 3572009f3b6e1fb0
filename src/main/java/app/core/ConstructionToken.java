package app.core;

/** Gates package access to the RouteRegistry constructor. */
final class ConstructionToken {
}
