package gantt.chart.impl;

/**
 * Reads and writes an int on target through the outer store's reader and writer; set target before
 * any get or set.
 */
final class IntFieldAccessor implements IntValueAccessor {
  Object target;
  private final IntValueStore outer;

  IntFieldAccessor(IntValueStore r2) {
    this.outer = r2;
  }

  /**
   * Throws IllegalStateException if target is null or the store has no reader; hasValue checks the
   * same two conditions.
   */
  public int getIntValue() {
    if (this.target == null || IntValueStore.getReader(this.outer) == null) {
      throw new IllegalStateException();
    } else {
      return IntValueStore.getReader(this.outer).getInt(this.target);
    }
  }

  public boolean hasValue() {
    return this.target != null && IntValueStore.getReader(this.outer) != null;
  }

  public void setIntValue(int v) {
    if (this.target == null || IntValueStore.getWriter(this.outer) == null) {
      throw new IllegalStateException();
    } else {
      IntValueStore.getWriter(this.outer).setInt(this.target, v);
    }
  }
}
