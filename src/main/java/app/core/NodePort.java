package app.core;

/** A port of a node; NodePortConfigs.applyConfig sets its configuration. */
public class NodePort {
  PortConfiguration configuration;
}
