package app.core.view;

import app.core.EditorContext;
import app.core.GraphController;
import java.awt.geom.Point2D;

/** The zoom and centre of a graph's current view. */
public class ViewState {
  private Object hints;
  private boolean stored;
  private double zoom;
  private double centerX;
  private double centerY;

  /** Keeps the hints of an incremental layouter. */
  public void setHints(Object h) {
    hints = h;
  }

  public void store(GraphController g) {
    EditorContext v = g.getCurrentView();
    stored = v != null;
    if (stored) {
      zoom = v.getZoom();
      Point2D p = v.getPosition();
      centerX = p.getX();
      centerY = p.getY();
    }
  }

  /** Puts the stored zoom and centre on g's current view. */
  public void restore(GraphController g) {
    EditorContext v = g.getCurrentView();
    if (stored && v != null) {
      v.setZoom(zoom);
      v.setCenter(centerX, centerY);
    }
  }
}
