/*
 * Stores named node configurations, each one a bundle of painter, hit-test, handler and provider
 * parts that are taken from a map keyed by interface Class. registerConfig builds a NodeConfig
 * from that map and files it under its name. applyConfig gives a realizer the named config and
 * refreshes it, and getConfigValue lets a caller fetch a single part. refreshNode runs the
 * config's initializer, then tells the realizer its configuration changed, then repaints it.
 * applyNewConfig skips the registry and gives a realizer its own unregistered config.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
  /**
   * Kept apart from the named map, so it is never listed by getConfigNames and never removed by
   * removeConfig.
   */
  private final NodeConfig defaultConfig = new NodeConfig("DEFAULT");
  /**
   * Maps each config name to its NodeConfig; registering a name that already exists replaces its
   * entry.
   */
  Map configs = new HashMap();
  /**
   * An unmodifiable view of the map's keys: it reflects later registrations and removals but
   * refuses changes made through it.
   */
  Set configNames = Collections.unmodifiableSet(this.configs.keySet());

  ConfigRegistry() {
  }

  public Map createMap() {
    return new HashMap();
  }

  public void registerConfig(String configName, Map styles) {
    NodeConfig config = createConfig(configName, styles);
    this.configs.put(configName, config);
  }

  /**
   * Looks up one part of a named config by the interface Class used as its key. An unknown name,
   * or a Class not listed below, returns null rather than throwing.
   */
  public Object getConfigValue(String configName, Class configChildClass) {
    NodeConfig config = (NodeConfig)this.configs.get(configName);

    if (config == null)
      return null;

    if (configChildClass == NodePainter.class)
      return config.painter;
    if (configChildClass == ContainsTest.class)
      return config.containsTest;
    if (configChildClass == IntersectionTest.class)
      return config.intersectionTest;
    if (configChildClass == HotSpotPainter.class)
      return config.hotSpotPainter;
    if (configChildClass == HotSpotHitTest.class)
      return config.hotSpotHitTest;
    if (configChildClass == UserDataHandler.class)
      return config.userDataHandler;
    if (configChildClass == MouseHandler.class)
      return config.mouseHandler;
    if (configChildClass == MotionHandler.class)
      return config.motionHandler;
    if (configChildClass == BoundsChangeHandler.class)
      return config.boundsChangeHandler;
    if (configChildClass == PortCandidateProvider.class)
      return config.portCandidateProvider;
    if (configChildClass == LayerHandler.class)
      return config.layerHandler;
    if (configChildClass == app.core.support.SizeConstraintProvider.class)
      return config.sizeConstraintProvider;
    if (configChildClass == SelectionHandler.class)
      return config.selectionHandler;
    if (configChildClass == ConfigInitializer.class)
      return config.initializer;
    if (configChildClass == LabelHandler.class)
      return config.labelHandler;
    if (configChildClass == StyleProperty.class)
      return config.styleProperty;
    if (configChildClass == TooltipProvider.class) {
      return config.tooltipProvider;
    }

    return null;
  }

  NodeConfig getDefaultConfig()
  {
    return this.defaultConfig;
  }

  /**
   * Unlike getConfigValue, an unknown name is an error here.
   */
  NodeConfig getConfig(String configName) {
    NodeConfig config = (NodeConfig)this.configs.get(configName);
    if (config == null) {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
    }

    return config;
  }

  public void applyConfig(GenericRealizer realizer, String configName)
  {
    NodeConfig config = getConfig(configName);
    // The configs are compared by identity. Reapplying the same name does nothing, but if the name
    // was re-registered since the realizer took it, the lookup yields a new NodeConfig and
    // triggers a refresh.
    if (realizer.config != config) {
      realizer.config = config;
      refreshNode(realizer);
    }
  }

  public Set getConfigNames() {
    return this.configNames;
  }

  /**
   * Realizers that already hold this config keep their NodeConfig object; only later lookups by
   * this name fail.
   */
  public void removeConfig(String configName) {
    this.configs.remove(configName);
  }

  /**
   * The initializer, if any, runs before configurationChanged and repaint, so the new config sets
   * up the realizer before the realizer reacts and redraws.
   */
  static void refreshNode(GenericRealizer realizer) {
    ConfigInitializer nl = realizer.config.initializer;
    if (nl != null) {
      nl.initialize(realizer);
    }
    realizer.configurationChanged();
    realizer.repaint();
  }

  /**
   * The realizer gets a config of its own, and that config is not put into any registry map.
   */
  static void applyNewConfig(GenericRealizer realizer, String configName, Map styles) {
    realizer.config = createConfig(configName, styles);
    refreshNode(realizer);
  }

  /**
   * Each part is read from styles under its interface Class, and a missing key leaves that part
   * null. The values are cast, so a value of the wrong type under a key throws ClassCastException.
   */
  private static NodeConfig createConfig(String configName, Map styles) {
    NodeConfig config = new NodeConfig(configName);
    config.painter = ((NodePainter)styles.get(NodePainter.class));
    config.containsTest = ((ContainsTest)styles.get(ContainsTest.class));
    config.intersectionTest = ((IntersectionTest)styles.get(IntersectionTest.class));
    config.hotSpotPainter = ((HotSpotPainter)styles.get(HotSpotPainter.class));
    config.hotSpotHitTest = ((HotSpotHitTest)styles.get(HotSpotHitTest.class));
    config.userDataHandler = ((UserDataHandler)styles.get(UserDataHandler.class));
    config.mouseHandler = ((MouseHandler)styles.get(MouseHandler.class));
    config.motionHandler = ((MotionHandler)styles.get(MotionHandler.class));
    config.boundsChangeHandler = ((BoundsChangeHandler)styles.get(BoundsChangeHandler.class));
    config.portCandidateProvider = ((PortCandidateProvider)styles.get(PortCandidateProvider.class));
    config.layerHandler = ((LayerHandler)styles.get(LayerHandler.class));
    config.sizeConstraintProvider = ((app.core.support.SizeConstraintProvider)styles.get(app.core.support.SizeConstraintProvider.class));
    config.selectionHandler = ((SelectionHandler)styles.get(SelectionHandler.class));
    config.initializer = ((ConfigInitializer)styles.get(ConfigInitializer.class));
    config.labelHandler = ((LabelHandler)styles.get(LabelHandler.class));
    config.styleProperty = ((StyleProperty)styles.get(StyleProperty.class));
    config.tooltipProvider = ((TooltipProvider)styles.get(TooltipProvider.class));
    return config;
  }
}
