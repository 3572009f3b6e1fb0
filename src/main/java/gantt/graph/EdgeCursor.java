package gantt.graph;

import java.util.Iterator;

/**
 * Walks the edges of an EdgeList.
 */
public interface EdgeCursor extends Iterator<Edge> {
}
