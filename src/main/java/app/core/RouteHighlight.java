package app.core;

import M.geom.Rect2;

/**
 * The highlighted area of a route view.
 */
interface RouteHighlight {

	Rect2 getRect();
}
