package gantt.chart.impl;

/**
 * Layout data handed to the chart steps.
 */
public interface LayoutData {
}
