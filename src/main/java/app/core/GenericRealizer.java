package app.core;

/** A node realizer whose style comes from a named configuration of the shared ConfigRegistry. */
public class GenericRealizer extends GraphCell {
  private static final ConfigRegistry REGISTRY = new ConfigRegistry();

  NodeConfig config;

  public GenericRealizer() {
  }

  /** The shared registry of node configurations. */
  public static ConfigRegistry getConfigRegistry() {
    return REGISTRY;
  }

  /** Hook for subclasses, called after a new configuration was initialised. */
  protected void configurationChanged() {
  }

  /** Updates the views of the graph the realizer is bound to. */
  public void repaint() {
    GraphController g = getOwner() == null ? null : getGraph();
    if (g != null) {
      g.updateViews();
    }
  }
}
