package M.view;

/** Renderer of a node port, made by app.core.PortRendererFactory. */
public class Rect2 {
}
