package app.core.parts;

import app.core.CellLabel;

/**
 * Binds a label to a path of a CompositeCell; stored as the label's model.
 */
public class PathLabelModel {
   final PathItem path;

   PathLabelModel(PathItem path) {
      this.path = path;
   }

   public static PathItem pathOf(CellLabel l) {
      return ((PathLabelModel) l.getModel()).path;
   }
}
