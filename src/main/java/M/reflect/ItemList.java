package M.reflect;

import java.util.ArrayList;

/**
 * A list of items with a cursor.
 */
public class ItemList extends ArrayList<Object> {
   public void append(Object item) {
      add(item);
   }

   public ItemCursor cursor() {
      return new ItemCursor(this);
   }
}
