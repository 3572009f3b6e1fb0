package gantt.chart.impl;

/**
 * Orders the nodes within the layers of a layer list.
 */
interface LayerSequencer {
}
