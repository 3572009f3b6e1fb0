/*
 * Package-private class with no fields or methods, only a no-argument constructor.
 */
package gantt.chart.impl;

class EmptyHolder {

  EmptyHolder() {
  }
}
