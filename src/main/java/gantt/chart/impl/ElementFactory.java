package gantt.chart.impl;

/**
 * Creates the elements the chart steps draw.
 */
public interface ElementFactory {
}
