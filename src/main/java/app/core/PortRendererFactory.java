package app.core;

import M.view.Rect2;

public interface PortRendererFactory {
  /**
   * Stored per port configuration under the PortRendererFactory key in NodePortConfigs.addConfig.
   */
  Rect2 createRenderer(NodePort dock);
}
