package app.core;

import app.layout.LayouterDecorator;
import app.reflect.DataProvider;
import java.util.HashMap;
import java.util.Map;

/**
 * The graph's data providers as they were before a layout, put back after it; geometry is not
 * stored, so restoring never undoes a layout.
 */
public class LayoutSettings {
  private Map<Object, DataProvider> providers;
  private LayouterDecorator decorator;

  public void store(GraphController g) {
    providers = new HashMap<>(g.dataProviders);
  }

  public void restore(GraphController g) {
    if (providers != null) {
      g.dataProviders.clear();
      g.dataProviders.putAll(providers);
    }
  }

  /** The decorator that wraps the layouter, or null. */
  public LayouterDecorator getDecorator() {
    return decorator;
  }
}
