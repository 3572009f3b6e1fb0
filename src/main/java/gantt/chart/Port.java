package gantt.chart;

/**
 * An end point of a task edge.
 */
public interface Port {
}
