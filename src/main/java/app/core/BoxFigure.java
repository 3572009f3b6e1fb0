/*
 * A concrete figure whose createCopy builds a new BoxFigure from the given figure through the base
 * copy constructor.
 */
package app.core;

import java.awt.Graphics2D;

final class BoxFigure extends BaseFigure {

  BoxFigure() {
  }

  BoxFigure(Figure original) {
    super (original);
  }

  public Figure createCopy(Figure original) {
    return new BoxFigure(original);
  }

  // draws no decoration
  protected void paintDecoration(Graphics2D g2d) {
  }
}
