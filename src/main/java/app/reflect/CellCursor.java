package app.reflect;

import java.util.List;

/**
 * A cursor over nodes used as cell keys (see GraphController.getCell).
 */
public class CellCursor {
   private final List<? extends Node> items;
   private int index;

   public CellCursor(List<? extends Node> items) {
      this.items = items;
   }

   public boolean ok() {
      return index < items.size();
   }

   public void next() {
      index++;
   }

   public Node cell() {
      return items.get(index);
   }
}
