package app.core;

/**
 * A path model between two endpoints.
 */
interface CanvasModel {

	PathEnd getStart();

	PathEnd getEnd();
}
