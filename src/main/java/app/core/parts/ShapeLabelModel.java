package app.core.parts;

import app.core.CellLabel;

/**
 * Binds a label to a shape of a CompositeCell; stored as the label's model.
 */
public class ShapeLabelModel {
   final ShapeItem shape;

   ShapeLabelModel(ShapeItem shape) {
      this.shape = shape;
   }

   public static ShapeItem shapeOf(CellLabel l) {
      return ((ShapeLabelModel) l.getModel()).shape;
   }
}
