/*
 * Node detail type; it declares no methods or constants.
 */
package gantt.chart.impl;

interface NodeDetail {
}
