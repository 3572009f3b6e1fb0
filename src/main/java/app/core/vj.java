package app.core;

import M.view.Rect2;

public interface vj {
  /**
   * Stored per port configuration under the vj key in NodePortConfigs.addConfig.
   */
  Rect2 createRenderer(NodePort dock);
}
