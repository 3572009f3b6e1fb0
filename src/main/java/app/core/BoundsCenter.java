/*
 * Adapts a magnified item to a point source by reporting the center of its current bounds, which
 * are read again on every call.
 */
package app.core;

import app.support.PointSource;

final class BoundsCenter implements PointSource {
   private final MagnifiedItem target;

   BoundsCenter(MagnifiedItem target) {
      this.target = target;
   }

   public double getCenterX() {
      return this.target.getBounds().getCenterX();
   }

   public double getCenterY() {
      return this.target.getBounds().getCenterY();
   }
}
