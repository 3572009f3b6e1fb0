package app.core;

import java.awt.Graphics2D;

final class BoxFigure extends BaseFigure {

  BoxFigure() {
  }

  BoxFigure(Figure mim) {
    super (mim);
  }

  /**
   * Copies stay boxes, so they also paint no decoration.
   */
  public Figure createCopy(Figure mim) {
    return new BoxFigure(mim);
  }

  // draws no decoration
  protected void paintDecoration(Graphics2D g2d) {
  }
}
