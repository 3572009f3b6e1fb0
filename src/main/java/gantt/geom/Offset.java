package gantt.geom;

/**
 * One side of a box: the span from..to at the fixed coordinate at.
 */
public class Offset {
  public final double from;
  public final double to;
  public final double at;

  public Offset(double from, double to, double at) {
    this.from = from;
    this.to = to;
    this.at = at;
  }
}
