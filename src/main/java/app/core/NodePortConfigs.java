/*
 * A single shared registry of named port configurations, each bundling seven implementation
 * objects found by their class. addConfig reads these from a map keyed by Class, where missing
 * keys leave null fields; applyConfig attaches a stored configuration to a NodePort, and
 * getConfigValue returns one implementation by its class.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 *  <code>NodePort</code> configurations.
 */
public final class NodePortConfigs {
  final Map configs = new HashMap();

  /**
   * A read-only live view of the registered names that reflects later adds and removes.
   */
  final Set configNames = Collections.unmodifiableSet(configs.keySet());

  /**
   * The DEFAULT configuration is kept outside the map, so it is not among the names and
   * applyConfig cannot select it.
   */
  final PortConfiguration defaultConfig = new PortConfiguration("DEFAULT");

  private NodePortConfigs() {
  }

  private static final NodePortConfigs INSTANCE = new NodePortConfigs();

  /** The shared instance. */
  public static NodePortConfigs getInstance() {
    return INSTANCE;
  }

  public Map createMap() {
    return new HashMap();
  }

  /**
   * A name that is already registered is replaced; the values are read once, so later changes to
   * the passed map are not seen.
   */
  public void addConfig(String name, Map implementations) {
    PortConfiguration config = new PortConfiguration(name);

    config.srImpl = (Sr) implementations.get(Sr.class);
    config.zKImpl = (zK) implementations.get(zK.class);
    config.nImpl = (n) implementations.get(n.class);
    config.rendererFactory = (PortRendererFactory) implementations.get(PortRendererFactory.class);
    config.meImpl = (Me) implementations.get(Me.class);
    config.zkImpl = (zk) implementations.get(zk.class);
    config.iRImpl = (iR) implementations.get(iR.class);

    configs.put(name, config);
  }

  public void removeConfig(String name) {
    configs.remove(name);
  }

  public Set getConfigNames() {
    return configNames;
  }

  public void applyConfig(NodePort dock, String name) {
    PortConfiguration config = (PortConfiguration) configs.get(name);
    // An unknown name throws IllegalArgumentException and leaves the port's configuration
    // unchanged.
    if (config == null)
      throw new IllegalArgumentException("NodePort configuration does not exist: \"" + name + "\"");
    if (dock.configuration != config)
      dock.configuration = config;
  }

  /**
   * Returns null for an unknown name or an unlisted class; classes are matched by identity, so a
   * subclass key does not match.
   */
  public Object getConfigValue(String name, Class sp) {
    PortConfiguration config = (PortConfiguration) configs.get(name);
    if (config == null)
      return null;
    if (sp == Sr.class)
      return config.srImpl;
    if (sp == zK.class)
      return config.zKImpl;
    if (sp == n.class)
      return config.nImpl;
    if (sp == PortRendererFactory.class)
      return config.rendererFactory;
    if (sp == Me.class)
      return config.meImpl;
    if (sp == zk.class)
      return config.zkImpl;
    if (sp == iR.class)
      return config.iRImpl;
    return null;
  }

  PortConfiguration getDefaultConfig() {
    return defaultConfig;
  }
}
