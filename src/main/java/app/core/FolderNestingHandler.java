package app.core;

/**
 * The nesting handler for folder nodes.
 */
class FolderNestingHandler extends NestingHandler {

	int getType() {
		return 1;
	}
}
