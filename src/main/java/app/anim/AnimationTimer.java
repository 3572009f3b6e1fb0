package app.anim;

/** Timer handle made by LayoutRunner.createTimer; playback itself goes through AnimationPlayer. */
public class AnimationTimer {
}
