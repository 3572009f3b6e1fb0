/*
 * Orders Interval objects first by direction code and then by a containment-and-position rule
 * chosen for each direction code from 0 to 3. Ties and any other code fall back to comparing
 * start, then end.
 */
package gantt.chart.impl;

import gantt.util.ComparatorMarker;
import gantt.util.Comparisons;

import java.util.Comparator;

class IntervalOrderComparator implements Comparator, ComparatorMarker {
  private IntervalOrderComparator() {
  }

  public int compare(Object o1, Object o2) {
    Interval i1 = (Interval)o1;
    Interval i2 = (Interval)o2;
    byte t1 = i1.getDirection();
    byte t2 = i2.getDirection();
    if (t1 != t2) {
      return Comparisons.compare(t1, t2);
    }
    switch(t1) {
    // Code 0 puts a strictly nested interval before its container and otherwise orders by whether
    // i1 ends before i2 starts. Those last two tests cover every case, so code 0 always returns
    // here. Example: [2,5] against [1,8] gives -1.
    case 0:
      if(i1.start > i2.start &&
         i1.end < i2.end) {
        return -1;
      }
      if(i1.start <= i2.start &&
         i1.end >= i2.end) {
        return 1;
      }
      if(i1.end < i2.start) {
        return -1;
      }
      if(i1.end >= i2.start) {
        return 1;
      }
      break;
    case 1:
      if(i1.start < i2.start &&
         i1.end < i2.end) {
        return -1;
      }
      if(i1.start >= i2.start &&
         i1.end >= i2.end) {
        return 1;
      }
      if(i1.start == i2.start) {
        return i1.end < i2.end ? -1 : 1;
      }
      if(i1.end == i2.end) {
        return i1.start < i2.start ? -1 : 1;
      }
      return i1.start >= i2.start ? - 1 : 1;
    case 2:
      if(i1.start > i2.start &&
         i1.end > i2.end) {
        return -1;
      }
      if(i1.start <= i2.start &&
         i1.end <= i2.end) {
        return 1;
      }
      if(i1.start == i2.start) {
        return i1.end > i2.end ? -1 : 1;
      }
      if(i1.end == i2.end) {
        return i1.start > i2.start ? -1 : 1;
      }
      return i1.start <= i2.start ? - 1 : 1;
    // Code 3 puts the enclosing interval first and, for disjoint intervals, the later one first.
    // Overlaps that are neither fall through to the start/end fallback.
    case 3:
      if(i1.start < i2.start &&
         i1.end > i2.end) {
        return -1;
      }
      if(i1.start > i2.start &&
         i1.end < i2.end) {
        return 1;
      }
      if(i1.end < i2.start) {
        return 1;
      }
      if(i2.end < i1.start) {
        return -1;
      }
    }
    int c = Comparisons.compare(i1.start, i2.start);
    if(c == 0) {
      c = Comparisons.compare(i1.end, i2.end);
      if(c == 0) {
        c = -Comparisons.compare(i1.start, i2.start);
      }
    }
    return c;
  }
}
