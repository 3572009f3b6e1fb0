/*
 * Callback interface that receives Line2D segments, one at a time, through visit.
 */
package app.core;

import java.awt.geom.Line2D;

abstract interface LineVisitor
{
  public abstract void visit(Line2D line);
}
