package app.core;

/** Sets a realizer up when a node configuration is applied to it. */
public interface ConfigInitializer {
  void initialize(GenericRealizer realizer);
}
