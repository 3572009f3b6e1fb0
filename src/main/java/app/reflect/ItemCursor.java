package app.reflect;

import java.util.List;

/**
 * A cursor over selected items such as labels.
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
}
