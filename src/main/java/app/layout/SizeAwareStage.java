package app.layout;

/** A layout stage that fits the layout to the size and scale of the editor. */
public interface SizeAwareStage {
  void setSize(double w, double h);

  void setMargin(double m);

  void setScale(double s);
}
