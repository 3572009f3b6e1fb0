/*
 * Graph node that paints nothing and, when a point falls inside it, snaps hit results to its
 * center, so it is selectable without drawing anything.
 */
package app.core;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

final class MagnifierNode extends GraphCell {
   MagnifierNode() {
   }

   MagnifierNode(GraphCell original) {
      super(original);
   }

   /**
    * Copies keep this subclass, so duplicated nodes keep the same hit behavior.
    */
   public GraphCell createCopy(GraphCell b) {
      return new MagnifierNode(b);
   }

   public boolean hitTest(double x, double y, double tolerance, double rangeSquare, Point2D result) {
      if (this.contains(x, y)) {
         result.setLocation(this.getCenterX(), this.getCenterY());
         return true;
      } else {
         // Points outside the node fall back to the normal hit test with its tolerance and range.
         return super.hitTest(x, y, tolerance, rangeSquare, result);
      }
   }

   protected void paintNode(Graphics2D g) {
   }
}
