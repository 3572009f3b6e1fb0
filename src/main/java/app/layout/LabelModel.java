package app.layout;

import app.geom.OutputShape;
import java.awt.Dimension;

/** Places a label of the given size relative to a node or an edge. */
public interface LabelModel {
  OutputShape place(Dimension size, NodeGeometry node, Object param);

  OutputShape place(Dimension size, EdgeGeometry edge, NodeGeometry source, NodeGeometry target, Object param);
}
