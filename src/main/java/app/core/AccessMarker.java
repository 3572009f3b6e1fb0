package app.core;

/** Gates package access to the ConfigRegistry constructor. */
final class AccessMarker {
}
