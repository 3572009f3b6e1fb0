package gantt.chart.impl;

/**
 * Reads and writes an int on target through the store's reader and writer; set target before
 * any get or set.
 */
final class IntFieldAccessor implements IntValueAccessor {
  Object target;
  private final IntValueStore store;

  IntFieldAccessor(IntValueStore store) {
    this.store = store;
  }

  /**
   * Throws IllegalStateException if target is null or the store has no reader; hasValue checks the
   * same two conditions.
   */
  public int getIntValue() {
    if (this.target == null || this.store.reader == null) {
      throw new IllegalStateException();
    } else {
      return this.store.reader.getInt(this.target);
    }
  }

  public boolean hasValue() {
    return this.target != null && this.store.reader != null;
  }

  public void setIntValue(int v) {
    if (this.target == null || this.store.writer == null) {
      throw new IllegalStateException();
    } else {
      this.store.writer.setInt(this.target, v);
    }
  }
}
