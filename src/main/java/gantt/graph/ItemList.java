package gantt.graph;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list of items; sort(Comparator) is stable and sorts in place.
 */
public class ItemList extends ArrayList<Object> {

  /**
   * Holds a copy of the given items, in array order.
   */
  public ItemList(Object[] items) {
    super(Arrays.asList(items));
  }
}
