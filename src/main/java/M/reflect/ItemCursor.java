package M.reflect;

import java.util.List;

/**
 * A cursor over the items of a list.
 */
public class ItemCursor {
   private final List<?> items;
   private int index;

   public ItemCursor(List<?> items) {
      this.items = items;
   }

   public boolean ok() {
      return index < items.size();
   }

   public Object current() {
      return items.get(index);
   }

   public void next() {
      index++;
   }
}
