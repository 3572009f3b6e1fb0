package app.core;

/** A bend point of a link. */
public class Bend {
  final LinkCell link;
  double x;
  double y;

  public Bend(LinkCell link, double x, double y) {
    this.link = link;
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
