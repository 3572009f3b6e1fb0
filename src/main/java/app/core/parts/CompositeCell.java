package app.core.parts;

import java.util.ArrayList;
import java.util.Collection;

import app.core.CellLabel;
import app.core.GraphCell;

/**
 * A cell made of shapes and paths, whose labels can be bound to one of them. It is its own
 * structure: getStructure() returns this cell with its live shape and path collections.
 */
public class CompositeCell extends GraphCell {
   private final Collection<ShapeItem> shapes = new ArrayList<>();
   private final Collection<PathItem> paths = new ArrayList<>();

   public CompositeCell getStructure() {
      return this;
   }

   public Collection<ShapeItem> getShapes() {
      return shapes;
   }

   public Collection<PathItem> getPaths() {
      return paths;
   }

   /** Creates a label that is not yet added. */
   public CellLabel createLabel() {
      return new CellLabel();
   }

   /**
    * Binds the label to the path. The flag and the number have no stated meaning and are ignored.
    */
   public void placeLabel(CellLabel l, PathItem p, boolean b, double d) {
      l.setModel(new PathLabelModel(p));
   }

   /**
    * Binds the label to the shape. The flag and the number have no stated meaning and are ignored.
    */
   public void placeLabel(CellLabel l, ShapeItem s, boolean b, double d) {
      l.setModel(new ShapeLabelModel(s));
   }
}
