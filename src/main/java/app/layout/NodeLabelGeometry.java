/*
 * Exposes a node label's label model, bounding rectangle and model parameter.
 */
package app.layout;

public interface NodeLabelGeometry {
  LabelModel getModel();

  java.awt.Rectangle getBox();

  Object getParameter();
}
