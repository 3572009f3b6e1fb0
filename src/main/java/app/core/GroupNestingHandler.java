package app.core;

/**
 * The nesting handler for group nodes.
 */
class GroupNestingHandler extends NestingHandler {

	int getType() {
		return 2;
	}
}
