package app.core;

/**
 * Forwards every handled controller event to the outer observer's refresh, ignoring which
 * controller fired.
 */
class RefreshListener extends MagnifierListener {
   private final GraphObserver outer;

   RefreshListener(GraphObserver outer) {
      this.outer = outer;
   }

   public void handle(GraphController ctrl) {
      this.outer.refresh();
   }
}
