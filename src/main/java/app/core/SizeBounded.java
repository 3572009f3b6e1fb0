package app.core;

import app.geom.Size2;

/**
 * Has a minimum and a maximum size.
 */
interface SizeBounded {

	Size2 getMinimumSize();

	Size2 getMaximumSize();
}
