package gantt.chart.impl;

/**
 * Holds the reader and the writer of an int value on a target; either may be null.
 */
class IntValueStore {
  private Access reader;
  private Access writer;

  interface Access {
    int getInt(Object target);

    void setInt(Object target, int v);
  }

  static Access getReader(IntValueStore s) {
    return s.reader;
  }

  static Access getWriter(IntValueStore s) {
    return s.writer;
  }
}
