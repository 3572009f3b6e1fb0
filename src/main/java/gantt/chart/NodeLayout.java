package gantt.chart;

/**
 * The size of a laid-out node.
 */
public interface NodeLayout {

  public double getWidth();

  public double getHeight();
}
