package app.core;

import app.geom.Size2;

/**
 * Gives the size bounds of an item.
 */
interface SizePolicy {

	Size2 getMinimumSize(SizedItem item);

	Size2 getMaximumSize(SizedItem item);
}
