/*
 * Placement choices; DEFAULT is the only value defined.
 */
package gantt.chart;

public enum Placement {
  DEFAULT
}
