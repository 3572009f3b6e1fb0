/*
 * Tracks a drag-and-drop over the editor view. On entry it resolves the dragged route and converts
 * the cursor to model coordinates; when the grid or moving is enabled, it also puts a copy of the
 * route on a feedback layer so the copy follows the cursor. Each dragOver moves that copy by the
 * cursor's travel since entry and refreshes the snap highlight. drop works out the target position
 * the same way and asks the host whether it may place the route there. Both dragExit and drop call
 * cleanup first, which removes the highlight and feedback and cancels any move the controller
 * began.
 */
package app.core;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

import app.graph.Bounds;
import app.reflect.Node;

class DragDropListener implements DropTargetListener {
   private final EditorContext view;

   private final GraphEditor host;

   private final DragHelper helper;

   /**
    * Copy of the route on the feedback layer, set in dragEnter only when the grid or moving is
    * enabled; dragOver moves it only when it is non-null.
    */
   private Route draggedNode;

   /**
    * Model position of the copy's anchor at entry, or the cursor itself when no copy is made; the
    * cursor's travel is added to it to get the new position.
    */
   private Point2D.Double startPoint;

   /**
    * Model cursor position recorded at dragEnter, the reference that movement deltas are measured
    * from.
    */
   private Point2D.Double currentPoint;

   /**
    * Whether the view was grid aligned at entry; it is reset on every dragEnter and decides at
    * drop whether a snap point is set.
    */
   private boolean gridAligned;

   private Drawable highlight;

   private FeedbackListener feedbackListener;

   private InteractionHelper interactionHelper;

   /**
    * Registers the feedback listener, the snap highlight and the controller's listener with the
    * interaction helper, whose finish() is called after each drag step.
    */
   public DragDropListener(GraphEditor host, EditorContext view) {
      this.host = host;
      this.view = view;
      currentPoint = new Point2D.Double();
      interactionHelper = new InteractionHelper(view);
      feedbackListener = new FeedbackListener(this);
      helper = host.getHelper();
      highlight = helper.createHighlight();
      interactionHelper.add(feedbackListener);
      interactionHelper.add(highlight);
      interactionHelper.add(host.controller.getListener());
      startPoint = new Point2D.Double();
   }

   public void dragEnter(DropTargetDragEvent event) {
      gridAligned = false;
      // Nothing happens unless the event resolves to a route; the event is then accepted or
      // rejected by the drop target's rules.
      Route node = (Route) host.dropTarget.routeAt(event);
      if (node != null) {
         acceptDragEvent(event);
         Point pos = event.getLocation();
         currentPoint.x = view.toModelX(pos.x);
         currentPoint.y = view.toModelY(pos.y);
         // With the grid or moving on, a copy of the route is placed at the cursor on a freshly
         // prepared feedback layer and its anchor becomes the start point; otherwise the cursor
         // becomes the start point.
         if (host.gridEnabled || host.movable) {
            Layer layer = feedbackListener.layer;
            layer.prepare();
            Route clone = node.copy();
            clone.setPosition(currentPoint.x, currentPoint.y);
            Node newNode = layer.createNode(clone);
            draggedNode = layer.addNode(newNode);
            startPoint.x = draggedNode.getAnchorX();
            startPoint.y = draggedNode.getAnchorY();
            // In debug mode the start point is the cursor, so later positions carry no anchor
            // offset.
            if (Route.DEBUG) {
               startPoint.x = currentPoint.x;
               startPoint.y = currentPoint.y;
            }
         } else {
            startPoint.x = currentPoint.x;
            startPoint.y = currentPoint.y;
         }
         if (host.gridEnabled) {
            view.addItem(feedbackListener);
         }
         if (host.isActive()) {
            gridAligned = GraphEditor.isGridAligned(view);
            // The highlight is first positioned at the entry point, then removed and re-added so
            // the view holds it once.
            if (canSnap()) {
               helper.update(view, currentPoint.x, currentPoint.y, highlight);
               view.removeItem(highlight);
               view.addItem(highlight);
            }
         }
         // host.movable implies the copy was created above, so draggedNode is non-null here; the
         // move is started on the copy's owner, using the copy's bounds.
         if (host.movable) {
            ArrayList nodes = new ArrayList(1);
            nodes.add(draggedNode.getOwner());
            host.controller.select(view);
            host.controller.beginMove(new app.geometry.Point(currentPoint.x, currentPoint.y), nodes, Collections.EMPTY_LIST, Collections.EMPTY_SET, Bounds.of(new Rectangle2D.Double(draggedNode.getLeft(), draggedNode.getTop(), draggedNode.getWidth(), draggedNode.getHeight())));
            interactionHelper.finish();
         }
      }
   }

   /**
    * Only rejection is signalled here; an accepted event is left as it is.
    */
   private void acceptDragEvent(DropTargetDragEvent event) {
      if (!host.dropTarget.accepts(event)) {
         event.rejectDrag();
      }
   }

   /**
    * Computes the drop point in model coordinates, snapping it to the controller's grid when
    * moving is enabled, before deciding whether to accept.
    */
   public void drop(DropTargetDropEvent event) {
      boolean debug = Route.DEBUG;
      Point pos = event.getLocation();
      double x = view.toModelX(pos.x);
      double y = view.toModelY(pos.y);
      app.geometry.Point model;
      if (host.movable) {
         model = host.controller.snapToGrid(new app.geometry.Point(x, y));
         if (debug) {
            model = new app.geometry.Point(x, y);
         }
      } else {
         model = new app.geometry.Point(x, y);
      }
      // Cleanup runs before the accept or reject, so the highlight and feedback are removed even
      // when the drop is rejected.
      cleanup();
      if (!host.dropTarget.acceptsDrop(event)) {
         event.rejectDrop();
         return;
      }
      try {
         event.acceptDrop(event.getDropAction());
         Route node = (Route) host.dropTarget.routeAt(event);
         if (node != null) {
            double dropX;
            double dropY;
            // E.g. anchor at entry (10,20), cursor at entry (15,25), snapped drop point (45,65):
            // the drop lands at (40,60).
            if ((host.gridEnabled || host.movable) && !debug) {
               // keep the offset between the cursor and the dragged node's anchor
               dropX = startPoint.x + model.x - currentPoint.x;
               dropY = startPoint.y + model.y - currentPoint.y;
            } else {
               dropX = x;
               dropY = y;
            }
            // The snap point is the raw, unsnapped cursor only when the view was grid aligned at
            // entry; otherwise it is cleared.
            GraphEditor.setSnap(view, gridAligned ? new app.geometry.Point(x, y) : null);
            // host.canDrop decides whether the route is placed; only then is the drop reported as
            // successful and onDropped called.
            if (host.canDrop(view, node, dropX, dropY)) {
               event.dropComplete(true);
               host.onDropped(view);
               if (!debug) {
                  return;
               }
            }
            event.dropComplete(false);
            if (!debug) {
               return;
            }
         }
         event.dropComplete(false);
      } catch (RuntimeException exception) {
         event.dropComplete(false);
         throw exception;
      }
   }

   /**
    * Clears the highlight, the feedback and the selection; with moving on, it also cancels the
    * controller's move and calls finish on the interaction helper.
    */
   private void cleanup() {
      view.removeItem(highlight);
      view.removeItem(feedbackListener);
      view.getSelection().clear();
      if (host.movable) {
         host.controller.cancel();
         interactionHelper.finish();
      }
   }

   public void dragExit(DropTargetEvent event) {
      cleanup();
   }

   public void dropActionChanged(DropTargetDragEvent event) {
      acceptDragEvent(event);
   }

   /**
    * Moves the copy only when the grid is on and a copy exists, and refreshes the highlight when
    * snapping is possible; acceptance is checked again on every call.
    */
   public void dragOver(DropTargetDragEvent event) {
      Route node = draggedNode;
      boolean modify = host.gridEnabled && node != null;
      boolean snapEnabled = canSnap();
      if (modify || snapEnabled) {
         Point pos = event.getLocation();
         double x = view.toModelX(pos.x);
         double y = view.toModelY(pos.y);
         if (modify) {
            app.geometry.Point model;
            if (host.movable) {
               model = host.controller.snapToGrid(new app.geometry.Point(x, y));
               if (Route.DEBUG) {
                  model = new app.geometry.Point(x, y);
               }
            } else {
               model = new app.geometry.Point(x, y);
            }
            // When the view was not grid aligned, the highlight follows the snapped point instead
            // of the raw cursor.
            if (!gridAligned) {
               x = model.x;
               y = model.y;
            }
            // E.g. start (10,20), entry cursor (15,25), point (30,40): the copy moves to (25,35).
            node.setPosition(startPoint.x + model.x - currentPoint.x, startPoint.y + model.y - currentPoint.y);
         }
         if (snapEnabled) {
            helper.update(view, x, y, highlight);
         }
         interactionHelper.finish();
      }
      acceptDragEvent(event);
   }

   private boolean canSnap() {
      return helper.canSnap();
   }
}
