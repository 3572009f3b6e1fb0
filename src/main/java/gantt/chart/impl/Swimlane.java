/*
 * Swimlane type returned by a node's row data; declares no methods.
 */
package gantt.chart.impl;

interface Swimlane {
}
