/*
 * Edge list whose cursor walks the edges in list order.
 */
package gantt.graph;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList<Edge> {

  /**
   * Changing the list mid-walk can make next throw ConcurrentModificationException.
   */
  public EdgeCursor cursor() {
    final Iterator<Edge> it = this.iterator();
    return new EdgeCursor() {
      public boolean hasNext() {
        return it.hasNext();
      }

      public Edge next() {
        return it.next();
      }
    };
  }
}
