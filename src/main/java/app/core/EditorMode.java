package app.core;

/**
 * An interaction mode that a ModeManager installs in a view.
 */
public interface EditorMode {
   void setPushed(boolean pushed);

   void setActiveView(EditorContext view);
}
