package app.anim;

public final class AnimationFactory {
  private AnimationFactory() {
  }

  /** Wraps a in an animation of the same duration whose progress is eased as t*t*(3-2t). */
  public static Animation createEasedAnimation(final Animation a) {
    return new Animation() {
      public long getDuration() {
        return a.getDuration();
      }

      public void setProgress(double t) {
        a.setProgress(t * t * (3 - 2 * t));
      }

      public void stopAnimation() {
        a.stopAnimation();
      }
    };
  }
}
