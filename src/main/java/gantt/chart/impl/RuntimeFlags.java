/*
 * Holds one package-wide mutable flag, enabled, which starts false; it cannot be instantiated.
 */
package gantt.chart.impl;

final class RuntimeFlags {
  static boolean enabled;

  private RuntimeFlags() {
  }
}
