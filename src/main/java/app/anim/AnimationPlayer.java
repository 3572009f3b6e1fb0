package app.anim;

import java.util.ArrayList;
import java.util.List;

/** Plays an animation synchronously in the caller's thread. */
public class AnimationPlayer {
  private static final long FRAME = 16;
  private final List<AnimationHandler> listeners = new ArrayList<>();

  public void addListener(AnimationHandler l) {
    listeners.add(l);
  }

  /**
   * Passes progress 0..1 to a and then to each listener, in frames of about 16 ms over the
   * duration, and ends with stopAnimation on a and the listeners. A duration of 0 or less plays
   * only the final frame.
   */
  public void play(Animation a) {
    long d = a.getDuration();
    int n = d <= 0 ? 1 : (int) Math.max(1, (d + FRAME - 1) / FRAME);
    for (int i = d <= 0 ? 1 : 0; i <= n; i++) {
      if (i > 0 && d > 0) {
        try {
          Thread.sleep(d / n);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          i = n;
        }
      }
      double t = (double) i / n;
      a.setProgress(t);
      for (AnimationHandler l : listeners) l.setProgress(t);
    }
    a.stopAnimation();
    for (AnimationHandler l : listeners) l.stopAnimation();
  }
}
