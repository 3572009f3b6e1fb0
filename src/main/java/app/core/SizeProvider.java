package app.core;

import app.geom.Size2;

/**
 * Supplies size limits for an item from the size policy in its config, which is read again on each
 * call.
 */
final class SizeProvider implements SizeBounded {
   final SizedItem owner;

   public SizeProvider(SizedItem owner) {
      this.owner = owner;
   }

   public Size2 getMinimumSize() {
      SizePolicy prov = this.owner.config.sizePolicy;
      // With no policy the limits are open: minimum 0x0, and maximum Double.MAX_VALUE on each
      // axis.
      return prov != null ? prov.getMinimumSize(this.owner) : new Size2(0.0, 0.0);
   }

   public Size2 getMaximumSize() {
      SizePolicy prov = this.owner.config.sizePolicy;
      return prov != null ? prov.getMaximumSize(this.owner) : new Size2(Double.MAX_VALUE, Double.MAX_VALUE);
   }
}
