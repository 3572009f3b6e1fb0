package app.core;

/** Event passed to PaintListener.onPaint. */
public interface RenderEvent {
}
