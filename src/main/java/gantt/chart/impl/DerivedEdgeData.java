package gantt.chart.impl;

/**
 * Edge data derived from other edge data.
 */
interface DerivedEdgeData extends EdgeData {
}
