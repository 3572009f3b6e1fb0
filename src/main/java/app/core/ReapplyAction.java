/*
 * Element action whose undo puts back the inherited route and the fixed state captured at
 * construction.
 */
package app.core;

class ReapplyAction extends ElementAction {
   private final ToolHost host;

   private final Element element;

   private final boolean wasEnabled;

   ReapplyAction(ToolHost host, Element element) {
      super(host, element);
      this.host = host;
      this.element = element;
      // Captured from isFixed once; undo writes it back through setFlag.
      this.wasEnabled = element.isFixed();
   }

   @Override
   public void undo() {
      element.setRoute(route);
      element.setFlag(wasEnabled);
   }
}
