/*
 * Compares ints as exactly -1, 0 or 1, avoiding subtraction overflow.
 */
package gantt.util;

public final class Comparisons {

  private Comparisons() {
  }

  public static int compare(int a, int b) {
    return a < b ? -1 : (a > b ? 1 : 0);
  }
}
