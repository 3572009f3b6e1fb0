/*
 * The geometry of an edge label: its model, its box and its model parameter.
 */
package app.layout;

public interface EdgeLabelGeometry {
  LabelModel getModel();

  java.awt.Rectangle getBox();

  Object getParameter();
}
