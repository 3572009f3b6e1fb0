package gantt.chart.impl;

/**
 * Holds the reader and the writer of an int value on a target; either may be null.
 */
class IntValueStore {
  Access reader;
  Access writer;

  interface Access {
    int getInt(Object target);

    void setInt(Object target, int v);
  }
}
