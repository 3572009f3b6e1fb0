/*
 * Holds three mutable double coordinates; its constructor is private, so only this class can
 * create instances.
 */
package app.core;

final class Coordinates3 {

  double coordX, coordY, coordZ;

  private Coordinates3() {
  }
}
