/*
 * Groups nodes under one size value and orders entries by that size through NumberUtil.compare, so
 * a sorted collection of entries lines up by size.
 */
package app.core;

import java.util.ArrayList;

final class SizedEntry
  implements Comparable
{
  final double size;
  /**
   * Filled by callers. compareTo ignores this list, so two entries of equal size compare as equal
   * whatever nodes they hold.
   */
  final ArrayList nodes = new ArrayList();

  SizedEntry(double size) {
    this.size = size;
  }

  public int compareTo(Object o) {
    SizedEntry e = (SizedEntry)o;
    return app.util.NumberUtil.compare(this.size, e.size);
  }

  public String toString() {
    return "Entry{nodes=" + this.nodes + ", size=" + this.size + '}';
  }
}
