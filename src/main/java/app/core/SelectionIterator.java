package app.core;

import app.reflect.Node;
import app.reflect.Range;
import app.reflect.RangeCursor;

/**
 * Selection iterator.
 */
final class SelectionIterator implements Step{
    private final SelectionModel owner;
    private final Node start;
    private final RangeCursor cursor;

    SelectionIterator(SelectionModel owner, Node start, Node rn){
        super();
        this.owner = owner;
        this.start = start;
        this.cursor = rn.cursor();
        // The cursor starts at the first range of rn.
        this.cursor.toFirst();
    }

    /**
     * Hands ranges to the owner while its queue is empty.
     * @return true once the cursor has passed the last range
     */
    public boolean hasNext(){
        // Feeds ranges only while the queue is empty, so a call may advance the cursor by as
        // little as one range.
        while(cursor.ok() && owner.queue.isEmpty()){
            Range range = cursor.current();
            Node node = owner.nodes.nodeAt(range.getKey());
            // Empty ranges and the start node are skipped. The root is enqueued even when marked;
            // other nodes are enqueued only when unmarked.
            if(!range.isEmpty() && (node == owner.root || !owner.marked.get(node.index())) && node != start){
                owner.enqueue(range);
            }
            cursor.next();
        }

        // True means exhausted, not that more items follow.
        return !cursor.ok();
    }

}
