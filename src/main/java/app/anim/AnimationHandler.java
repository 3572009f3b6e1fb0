package app.anim;

/** Receives the progress of a playing animation; the player also notifies its listeners through it. */
public interface AnimationHandler {
  void setProgress(double t);

  void stopAnimation();
}
