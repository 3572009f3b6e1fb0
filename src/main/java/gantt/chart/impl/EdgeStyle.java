/*
 * Edge style type returned by edge data; it declares no methods.
 */
package gantt.chart.impl;

interface EdgeStyle {
}
