/*
 * Int value accessor type; it declares no methods at all.
 */
package gantt.chart.impl;

interface IntValueAccessor {
}
