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
        // The current layer is painted first, so the highlight and the node are drawn over it.
        layerAt(currentIndex()).paint(g);
        if (RouteView.isShowing(view)) {
            if (view.isHighlightEnabled()) {
                if (RouteView.getHighlight(view) != null) {
                    view.draw(g, RouteView.getHighlight(view));
                    // Once the highlight is drawn, the selected node is skipped unless
                    // GraphCell.enabled is set.
                    if (!GraphCell.enabled) {
                        return;
                    }
                }
            }
            if (RouteView.getNodeId(view) != null) {
                view.draw(g, view.getController().getCell(RouteView.getNodeId(view)));
            }
        }
    }

    public Rectangle getBounds() {
        // Covers both the selected node's shape and the highlight rectangle, even when paint draws
        // only the highlight.
        Rectangle bounds = getBaseBounds();
        if (RouteView.isShowing(view)) {
            if (RouteView.getNodeId(view) != null) {
                Rectangle selBounds = view.getShape(view.getController().getCell(RouteView.getNodeId(view))).getBounds();
                bounds = bounds.union(selBounds).getBounds();
            }
            if (view.isHighlightEnabled()) {
                if (RouteView.getHighlight(view) != null) {
                    Rect2 mirrorBounds = RouteView.getHighlight(view).getRect();
                    bounds.add(mirrorBounds.x(), mirrorBounds.y());
                    bounds.add(mirrorBounds.x() + mirrorBounds.width(), mirrorBounds.y() + mirrorBounds.height());
                }
            }
        }
        return bounds;
    }
}
