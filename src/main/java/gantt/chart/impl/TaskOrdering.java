/*
 * Combines Comparator and ComparatorMarker into one type, adding no methods.
 */
package gantt.chart.impl;

import gantt.util.ComparatorMarker;

import java.util.Comparator;

interface TaskOrdering extends Comparator, ComparatorMarker {
}
