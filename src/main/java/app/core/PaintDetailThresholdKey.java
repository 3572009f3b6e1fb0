/*
 * RenderingHints key for a paint-detail threshold that only accepts Double values.
 */
package app.core;

import java.awt.RenderingHints;

class PaintDetailThresholdKey extends RenderingHints.Key {
   PaintDetailThresholdKey() {
      // Java allows one instance per key class and private id; a second construction throws
      // IllegalArgumentException.
      super(6001);
   }

   public boolean isCompatibleValue(Object value) {
      return value instanceof Double;
   }

   public String toString() {
      return "Paint detail threshold key";
   }
}
