/*
 * Reversible change that sets a route's flag to a fixed value, false by default, and saves the
 * previous value on each apply.
 */
package app.core;

final class FlagToggle implements Reversible {
   private final Route node;
   private final boolean flag;

   private boolean savedState;

   FlagToggle(Route node) {
      this(node, false);
   }

   FlagToggle(Route node, boolean flag) {
      this.node = node;
      this.flag = flag;
   }

   public void apply() {
      savedState = node.isFlag();
      node.setFlag(flag);
   }

   public void restore() {
      node.setFlag(savedState);
      // Restoring also reselects the route's owner through the owner's mode.
      node.getOwner().getMode().select(node.getOwner());
   }
}
