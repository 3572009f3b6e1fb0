/*
 * Walks an array from index 0 to its end, one element per next call, and holds the array it was
 * given rather than a copy. next throws NoSuchElementException once the array is exhausted, and
 * remove is unsupported.
 */
package gantt.chart.impl;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ArrayIterator implements Iterator {
  private final Object[] values;
  private int start;

  ArrayIterator(Object[] x) {
    this.values = x;
    this.start = 0;
  }

  public boolean hasNext() {
    try {
      return this.start < this.values.length;
    }
    catch(NoSuchElementException e) {
      throw e;
    }
  }

  public Object next() {
    try {
      if(!(this.hasNext())) {
        throw new NoSuchElementException();
      }
    }
    catch(NoSuchElementException e) {
      throw e;
    }
    return this.values[this.start++];
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
