/*
 * Gathers items into a primary and an "other" list, tracks whether every added item is allowed,
 * and holds a mode point that starts as Point.NONE.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.geometry.Point;
import app.reflect.Item;

final class ItemCollector {
   private final Collection items = new ArrayList(1);

   private final Collection otherItems = new ArrayList(1);

   private Point mode = Point.NONE;

   /**
    * Starts true and is ANDed with each added item's isAllowed, so one disallowed item makes it
    * false for good; an empty collector reports true.
    */
   private boolean allAllowed = true;

   void addItem(Item item) {
      items.add(item);
      allAllowed &= item.isAllowed();
   }

   Iterator itemIterator() {
      return items.iterator();
   }

   void addOtherItem(Item item) {
      otherItems.add(item);
      allAllowed &= item.isAllowed();
   }

   Iterator otherItemIterator() {
      return otherItems.iterator();
   }

   boolean isEmpty() {
      return items.isEmpty() && otherItems.isEmpty();
   }

   boolean isAllAllowed() {
      return allAllowed;
   }

   Point getMode() {
      return mode;
   }

   void setMode(Point mode) {
      this.mode = mode;
   }
}
