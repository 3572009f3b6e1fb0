package app.anim;

/** An animation the player can play over its duration in milliseconds. */
public interface Animation extends AnimationHandler {
  long getDuration();
}
