package app.reflect;

import java.util.List;

/**
 * A cursor over selected items such as labels.
 */
public class ItemCursor extends M.reflect.ItemCursor {

   public ItemCursor(List<?> items) {
      super(items);
   }
}
