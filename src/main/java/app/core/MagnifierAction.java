/*
 * Swing action that starts inline editing of a graph label. It takes an editor context from the
 * event or the constructor, picks a label to edit, and checks that the label overlaps the visible
 * area. It then wraps a commit hook, plus any listener stored under the action value
 * "PROPERTY_CHANGE_LISTENER", and opens the editor at the label's anchor. Target search goes from
 * selected labels, to the selected cell, to the selected link, and finally to any composite cell
 * in the graph. Composite cells may get a new label created on demand.
 */
package app.core;

import app.core.parts.CompositeCell;
import app.core.parts.PathItem;
import app.core.parts.PathLabelModel;
import app.core.parts.ShapeItem;
import app.core.parts.ShapeLabelModel;
import app.geom.Point2;
import app.geom.Rect2;
import app.reflect.CellCursor;
import app.reflect.ItemCursor;
import app.reflect.LinkCursor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.AbstractAction;

public class MagnifierAction extends AbstractAction {
   private final EditorContext editorContext;

   public MagnifierAction() {
      this(null);
   }

   public MagnifierAction(EditorContext context) {
      super(ActionSupport.EDIT_LABEL.toString());
      this.editorContext = context;
   }

   public void actionPerformed(ActionEvent evt) {
      // Passing a null context from the no-argument constructor leaves the lookup to
      // ActionSupport; a null result makes the action do nothing.
      EditorContext ctx = this.resolveTarget(evt);
      if (ctx != null) {
         this.activate(ctx);
      }

   }

   public void activate(EditorContext ctx) {
      Editor target = this.findTarget(ctx);
      if (target != null) {
         // Labels whose box lies entirely outside the visible rectangle are not edited, so nothing
         // is opened off-screen.
         boolean visible = isVisible(ctx, target);
         if (visible) {
            PropertyChangeListener listener = this.getChangeListener();
            // The hook always receives the commit; an extra listener is only added when one is
            // stored on the action.
            EditCommitListener hook = new EditCommitListener(this, ctx.getGraph(), target);
            PropertyChangeListener combined;
            if (listener != null) {
               ListenerGroup composite = new ListenerGroup();
               composite.add(hook);
               composite.add(listener);
               combined = composite;
               if (GraphCell.flowFlag) {
                  combined = hook;
               }
            } else {
               combined = hook;
            }

            this.install(ctx, target, combined, this.isSingleLineMode());
         }

      }
   }

   protected PropertyChangeListener getChangeListener() {
      Object listener = this.getValue("PROPERTY_CHANGE_LISTENER");
      return listener instanceof PropertyChangeListener ? (PropertyChangeListener)listener : null;
   }

   protected boolean isSingleLineMode() {
      Object mode = this.getValue("SINGLE_LINE_MODE");
      // An unset or non-Boolean value means single-line editing, so editing is single-line by
      // default.
      return mode instanceof Boolean ? (Boolean)mode : true;
   }

   protected void install(EditorContext ctx, Editor target, PropertyChangeListener listener, boolean singleLine) {
      // The editor is positioned at the anchor of the label's active placement, in graph
      // coordinates.
      Point2 center = target.getPlacement(target.getPlacementIndex()).getAnchor();
      ctx.editLabel(target, center.x, center.y, listener, singleLine, false);
   }

   protected EditorContext resolveTarget(ActionEvent evt) {
      return ActionSupport.getContext(evt, this.editorContext);
   }

   protected Editor findTarget(EditorContext ctx) {
      return this.findTargetFor(ctx.getGraph());
   }

   /**
    * Priority order: a selected label wins, then the first selected cell, then the first selected
    * link. If nothing selected yields a target, every cell is scanned and the first composite cell
    * offering a label is used. The result may be null when the graph has no selection and no
    * composite cell with shapes or paths.
    */
   Editor findTargetFor(GraphController ctrl) {
      boolean flag = GraphCell.flowFlag;
      Editor t = null;
      if (!ctrl.isSelectionEmpty()) {
         ItemCursor fs = ctrl.selectedLabels();
         if (fs.ok()) {
            t = (Editor)fs.current();
         } else {
            CellCursor is = ctrl.selectedCells();
            if (is.ok()) {
               GraphCell b = ActionSupport.getCell(ctrl, is.cell());
               // Composite cells are asked first because they can create a label bound to one of
               // their shapes or paths.
               if (b instanceof CompositeCell) {
                  t = this.findFirstTarget((CompositeCell)b);
               }

               if (t == null) {
                  // A plain cell's existing label is used; with no labels the decision goes to the
                  // overridable targetOfNode.
                  if (b.labelCount() > 0) {
                     t = b.getLabel();
                     if (flag) {
                        t = this.targetOfNode(b);
                     }
                  } else {
                     t = this.targetOfNode(b);
                  }
               }
            } else {
               LinkCursor fss = ctrl.selectedLinks();
               if (fss.ok()) {
                  LinkCell node = ctrl.getLinkCell(fss.link());
                  if (node.labelCount() > 0) {
                     t = node.getLabel();
                  } else {
                     t = this.targetOf(node);
                  }
               }
            }
         }
      }

      if (t == null) {
         // The fallback scan only considers composite cells, since only they can supply a label
         // without one existing.
         for(CellCursor is = ctrl.cells(); is.ok(); is.next()) {
            GraphCell b = ActionSupport.getCell(ctrl, is.cell());
            if (b instanceof CompositeCell) {
               t = this.findFirstTarget((CompositeCell)b);
               if (t != null || flag) {
                  break;
               }
            }
         }
      }

      return t;
   }

   protected LinkLabel targetOf(LinkCell node) {
      return node.getLabel();
   }

   protected CellLabel targetOfNode(GraphCell b) {
      return b.getLabel();
   }

   /**
    * Creates a new label, attaches it to the cell, and then places it on the given path, so the
    * cell gains a label as a side effect.
    */
   protected CellLabel targetOfPath(CompositeCell model, PathItem p) {
      CellLabel t = model.createLabel();
      model.addLabel(t);
      model.placeLabel(t, p, true, 0.0);
      return t;
   }

   protected CellLabel targetOfShape(CompositeCell model, ShapeItem s) {
      CellLabel t = model.createLabel();
      model.addLabel(t);
      model.placeLabel(t, s, true, 0.0);
      return t;
   }

   /**
    * Reuses an existing label only if it is bound to a shape or path that is still in the cell's
    * structure. Otherwise it creates a label on the first shape, or on the first path if there are
    * no shapes. Example: with 2 shapes, 1 path and no labels, the loop exits at once with shapes =
    * 2 and a shape label is created. With 0 shapes and 0 paths it returns null without touching
    * labels.
    */
   CellLabel findFirstTarget(CompositeCell model) {
      boolean flag = GraphCell.flowFlag;
      Collection rectangles = model.getStructure().getShapes();
      Collection paths = model.getStructure().getPaths();
      if (rectangles.size() + paths.size() <= 0) {
         return null;
      } else {
         int index = 0;
         int shapes;

         while(true) {
            if (index >= model.labelCount()) {
               // After all labels are checked, shapes is reused as the count of shapes, which
               // decides whether a shape or a path gets the new label.
               shapes = rectangles.size();
               break;
            }

            CellLabel t = model.getLabel(index);
            shapes = t.getModel() instanceof ShapeLabelModel ? 1 : 0;
            if (flag) {
               break;
            }

            if (shapes != 0) {
               if (rectangles.contains(ShapeLabelModel.shapeOf(t))) {
                  return t;
               }
            } else if (t.getModel() instanceof PathLabelModel && paths.contains(PathLabelModel.pathOf(t))) {
               return t;
            }

            ++index;
            if (flag) {
               return null;
            }
         }

         if (shapes > 0) {
            return this.targetOfShape(model, (ShapeItem)rectangles.iterator().next());
         }

         return paths.size() > 0 ? this.targetOfPath(model, (PathItem)paths.iterator().next()) : null;
      }
   }

   protected void setTextOf(Editor target, String text) {
      target.setText(text);
   }

   private static boolean isVisible(EditorContext ctx, Editor target) {
      Rectangle r = ctx.getVisibleRect();
      // Converts the AWT visible rectangle to a Rect2 so both boxes can be compared in the same
      // type.
      return Rect2.intersects(target.getBox(), new Rect2(r.x, r.y, r.width, r.height));
   }
}
