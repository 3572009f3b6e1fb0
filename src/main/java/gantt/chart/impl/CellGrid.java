package gantt.chart.impl;

/**
 * Cells around a node.
 */
interface CellGrid {
}
