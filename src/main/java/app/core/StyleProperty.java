/*
 * Reads and writes a byte style value on a Realizer.
 */
package app.core;

public abstract interface StyleProperty
{
  public abstract void setStyle(Realizer realizer, byte style);

  public abstract byte getStyle(Realizer realizer);
}
