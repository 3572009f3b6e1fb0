/*
 * Row mode enumeration; PROXY is its only constant.
 */
package gantt.chart.impl;

enum RowMode {
  PROXY
}
