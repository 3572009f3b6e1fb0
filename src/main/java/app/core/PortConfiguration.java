package app.core;

/** The implementations of one named port configuration. */
final class PortConfiguration {
  final String name;
  Sr srImpl;
  zK zKImpl;
  n nImpl;
  PortRendererFactory rendererFactory;
  Me meImpl;
  zk zkImpl;
  iR iRImpl;

  PortConfiguration(String name) {
    this.name = name;
  }
}
