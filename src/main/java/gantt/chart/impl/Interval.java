/*
 * Holds an int start and end plus a byte direction for reading.
 */
package gantt.chart.impl;

class Interval {
  int start;
  int end;
  private byte direction;

  byte getDirection() {
    return this.direction;
  }
}
