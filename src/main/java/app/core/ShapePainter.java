/*
 * Paints an element's path with a given style onto a graphics context.
 */
package app.core;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface ShapePainter {
   void paint(Element element, Style style, GeneralPath path, Graphics2D g);
}
