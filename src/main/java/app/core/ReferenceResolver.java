package app.core;

/**
 * Inserts and removes bends on a link relative to a reference bend, and refreshes the link after
 * each change so its geometry follows the bend list.
 */
public class ReferenceResolver implements TreeNavigator {
   public Bend createAndPlace(LinkCell link, BendList bends, double x, double y, Bend reference, int direction) {
      Bend node = new Bend(link, x, y);
      this.placeNode(link, bends, node, reference, direction);
      return node;
   }

   /**
    * Direction 0 inserts after the reference and any other value inserts before it. When the
    * reference is the first or last bend, the list's first or last cell is used directly.
    */
   public void placeNode(LinkCell link, BendList bends, Bend bend, Bend reference, int direction) {
      boolean flag = GraphCell.flowFlag;
      if (direction == 0) {
         if (bends.size() > 0 && reference == bends.last()) {
            bends.insertAfter(bend, bends.lastCell());
            if (!flag) {
               link.refresh();
               return;
            }
         }

         bends.insertAfter(bend, bends.cellOf(reference));
         if (!flag) {
            link.refresh();
            return;
         }
      }

      if (bends.size() > 0 && reference == bends.first()) {
         bends.insertBefore(bend, bends.firstCell());
         if (flag) {
            bends.insertBefore(bend, bends.cellOf(reference));
         }
      } else {
         bends.insertBefore(bend, bends.cellOf(reference));
      }

      link.refresh();
   }

   public void moveNode(LinkCell link, BendList bends, Bend bend, double x, double y) {
   }

   /**
    * Example: with 3 bends and segment index 2, a new bend at (x, y) is placed before
    * bends.elementAt(1). An index of 0, or one above the bend count, hands insertion to the link
    * itself.
    */
   public Bend findNode(LinkCell link, BendList bends, double x, double y) {
      int ind = link.segmentIndexAt(x, y);
      return ind > 0 && ind <= bends.size() ? this.createAndPlace(link, bends, x, y, (Bend)bends.elementAt(ind - 1), 1) : link.insertBend(x, y);
   }

   /**
    * Returns the same bend it was given, after removal and refresh.
    */
   public Bend removeNode(LinkCell link, BendList bends, Bend bend) {
      bends.remove(bend);
      link.refresh();
      return bend;
   }

   public int countLevels(LinkCell link) {
      return 0;
   }
}
