/*
 * Task that applies a zoom value to the outer object's view when executed; the value is fixed at
 * construction.
 */
package app.core;

class ZoomTask extends Task {
   private final double newZoom;
   private final ZoomSupport outer;

   ZoomTask(ZoomSupport outer, double newZoom) {
      this.outer = outer;
      this.newZoom = newZoom;
   }

   public void execute() {
      this.outer.view.setZoom(this.newZoom);
   }
}
