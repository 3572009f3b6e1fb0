package app.core;

import app.anim.AnimationHandler;

/** Repaints the graph during playback and disposes the settings' delegate at the end. */
class MorphListener implements AnimationHandler {
  private final AnimationSettings settings;
  private final GraphController graph;

  MorphListener(AnimationSettings settings, GraphController graph) {
    this.settings = settings;
    this.graph = graph;
  }

  public void setProgress(double t) {
    graph.updateViews();
  }

  public void stopAnimation() {
    settings.disposeDelegate();
    graph.updateViews();
  }
}
