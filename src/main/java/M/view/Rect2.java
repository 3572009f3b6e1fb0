package M.view;

/** Renderer of a node port, made by app.core.vj. */
public class Rect2 {
}
