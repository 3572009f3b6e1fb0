package app.core;

/**
 * The host of an editing tool.
 */
interface ToolHost {
}
