package app.reflect;

import java.util.List;

import M.reflect.ItemCursor;

/**
 * A cursor over nodes used as cell keys (see GraphController.getCell).
 */
public class CellCursor extends ItemCursor {

   public CellCursor(List<? extends Node> items) {
      super(items);
   }

   public Node cell() {
      return (Node) current();
   }
}
