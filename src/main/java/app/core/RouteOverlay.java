/*
 * Paints a chosen layer and then, while the shared RouteView is showing, its highlight and the
 * cell for its node id on top. getBounds widens the base bounds to cover those same extras.
 */
package app.core;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import M.geom.Rect2;

class RouteOverlay extends Layer implements Drawable {
    private final RouteView view;

    RouteOverlay(RouteView view) {
        this.view = view;
    }

    public void paint(Graphics2D g) {
        // The layer at currentIndex() is drawn first, so the highlight and node cell land on top
        // of it.
        layerAt(currentIndex()).paint(g);
        if (view.showing) {
            if (view.isHighlightEnabled()) {
                if (view.highlight != null) {
                    view.draw(g, view.highlight);
                    // After a highlight is drawn, a false GraphCell.enabled ends painting here and
                    // the node cell is skipped.
                    if (!GraphCell.enabled) {
                        return;
                    }
                }
            }
            if (view.nodeId != null) {
                view.draw(g, view.getController().getCell(view.nodeId));
            }
        }
    }

    public Rectangle getBounds() {
        Rectangle bounds = getBaseBounds();
        if (view.showing) {
            if (view.nodeId != null) {
                Rectangle selBounds = view.getShape(view.getController().getCell(view.nodeId)).getBounds();
                // union returns a new rectangle rather than growing bounds, so it is reassigned;
                // the add calls below then grow it in place.
                bounds = bounds.union(selBounds).getBounds();
            }
            if (view.isHighlightEnabled()) {
                if (view.highlight != null) {
                    Rect2 mirrorBounds = view.highlight.getRect();
                    // Adding both corners covers the highlight: bounds 0,0,10,10 with a rect at
                    // 20,5 sized 4x4 becomes 0,0,24,10.
                    bounds.add(mirrorBounds.x(), mirrorBounds.y());
                    bounds.add(mirrorBounds.x() + mirrorBounds.width(), mirrorBounds.y() + mirrorBounds.height());
                }
            }
        }
        return bounds;
    }
}
