package app.core;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Stack;

import M.reflect.ItemCursor;
import M.reflect.ItemList;

/**
 *  This class is responsible for centralized handling of {@link EditorMode}s.
 *
 *  The current mode can be replaced using {@link #setMode(EditorMode) setMode},
 *  or temporarily replaced using {@link #pushMode(EditorMode) pushMode} and
 *  restored using {@link #popMode popMode}.
 *  The current mode is activated in the current view of the attached document.
 *
 * @see EditorMode
 */
public class ModeManager implements ViewChangeListener {

  /**
   * The mode stack.
   */
  private Stack modeStack = new Stack();

  /**
   * The current mode.
   */
  private EditorMode currentMode;

  /**
   * The current view associated with this modus manager.
   */
  private EditorContext currentView;

  /**
   * The document this modus manager is attached to.
   */
  protected EditorDocument document;

  /**
   * The selection of this modus manager.
   */
  private ItemList selection = new ItemList();

  /**
   * Helper class.
   */
  private PropertyChangeSupport changeSupport;

  /**
   * Creates and initializes a new ModeManager object.
   */
  public ModeManager() {
    currentMode = null;
    changeSupport = new PropertyChangeSupport(this);
  }

  /**
   * Creates a new modus manager without initial mode.
   *
   * @param model the document managed by the modes this object switches.
   */
  public ModeManager(EditorDocument model) {
    // Runs this() first so changeSupport exists before setDocument can switch modes and fire
    // events.
    this ();
    setDocument(model);
  }

  /**
   * A method to return the current active document.
   *
   * @return the active document.
   */
  public EditorDocument getDocument() {
    return document;
  }

  /**
   * Set the document this modus manager is associated with.
   *
   * <p>A previously set document is detached first.</p>
   *
   * <p>If the new document is <code>null</code> only detaching is performed.</p>
   *
   * <p>Otherwise this manager registers with the new document and takes the
   * document's current view if that is an {@link EditorContext}.
   * If there is such a view and a current mode, the mode is activated in the view again.</p>
   *
   * @param newDoc The document to set the new document.
   */
  public void setDocument(EditorDocument newDoc) {
    // Detaching first removes the current mode from the old view before the new document's view is
    // taken.
    if (document != null)
      detachDocument();

    if (newDoc != null) {
      // Registering lets view changes of the new document reach currentViewChanged.
      newDoc.addListener(this);
      document = newDoc;

      // we need to detect our view
      currentView = null;
      ViewComponent view = newDoc.getCurrentView();
      if (view != null)
        if (view instanceof EditorContext)
          currentView = (EditorContext) view;

      // if we already have a view
      if (currentView != null && currentMode != null) {
        // Removes and re-adds the same mode. No "Mode" event follows, because
        // PropertyChangeSupport skips equal non-null old and new values.
        switchMode(currentMode);
      }
    }
  }

  /**
   * Detach the document from this modus manager.
   *
   * This method stops listening to the document and deactivates the current mode in the current view.
   */
  public void detachDocument() {
    // currentView is kept here until setDocument or a view change replaces it.
    if (document != null)
      document.removeListener(this);
    this.document = null;

    // if we have a view -> deactivate the current mode
    if (currentView != null && currentMode != null)
      currentView.removeMode(currentMode);
  }

  //~ Methods ////////////////////////////////////////////////////////////

  /**
   *  Pops the top of the mode stack and sets the popped mode as current mode.
   */
  public void popMode() {
    // get top from the stack
    switchMode((EditorMode) modeStack.pop());
  }

  /**
   *  "Pushes" a new mode.
   *
   *  The current mode is put on the mode stack, the new mode is marked as pushed
   *  and becomes the current mode.
   *
   * @param mode mode to be set as current
   */
  public void pushMode(EditorMode mode) {
    mode.setPushed(true);

    // old one on the stack
    modeStack.push(currentMode);

    // The previous mode, possibly null, goes on the stack. popMode on an empty stack throws
    // EmptyStackException.
    switchMode(mode);
  }

  /**
   *  Sets a new current mode.
   *
   *  Emptys the stack of old modes and sets a new current mode.
   *
   * @param mode mode to be set as current
   */
  public void setMode(EditorMode mode) {
    // clear
    modeStack.clear();
    // After clearing, a popMode without a new pushMode throws EmptyStackException.
    switchMode(mode);
  }

  /**
   *  Switches the mode.
   *
   *  Deactivates the current mode, fires a "Mode" property change event
   *  and activates the new mode in the current view.
   *
   * @param newMode the new mode
   */
  protected void switchMode(EditorMode newMode) {
    // deactivate old modus first
    if (currentMode != null)
      deactivate(currentView, currentMode);

    // Fired after the old mode is deactivated but before currentMode changes, so listeners asking
    // getCurrentMode still see the old mode.
    changeSupport.firePropertyChange("Mode", currentMode, newMode);
    currentMode = newMode;

    // activate mode in  current view
    activate(currentView, currentMode);
  }

  /**
   * Returns the mode that was set to the current mode.
   *
   * @return The current mode
   */
  public EditorMode getCurrentMode() {
    return currentMode;
  }

  /**
   * Adds a mode to the current selection.
   *
   * @param interferingItem The mode to add.
   */
  public void addToSelection(EditorMode interferingItem) {
    // add to list of selected items
    selection.append(interferingItem);
  }

  /**
   * Removes the addressed mode from the current selection.
   *
   * @param interferingItem The mode to remove.
   */
  public void removeFromSelection(EditorMode interferingItem) {
    // remove from list of selected items
    selection.remove(interferingItem);
  }

  /**
   * This returns all the current selected elements.
   *
   * @return a cursor over the selection
   */
  public ItemCursor getSelection() {
    return selection.cursor();
  }

  /**
   * Notifies the current mode of view changes.
   *
   * @param view the new view to be set
   */
  public void currentViewChanged(ViewComponent view) {
    // we need to detect our view
    deactivate(currentView, currentMode);
    // Any other view, including null, leaves the mode current but inactive until an EditorContext
    // view arrives.
    if (view instanceof EditorContext) {
      currentView = (EditorContext) view;
      activate(currentView, currentMode);
    } else {
      // detach view
      currentView = null;
    }
  }

  /**
   * Activates the addressed mode in a view.
   *
   * <p>If the view or the mode is <code>null</code> nothing is activated.
   * </p>
   * <p>Set the view to the addressed mode and add the mode in the addressed view.
   * </p>
   *
   * @param view the addressed view
   * @param mode the mode to be activated
   */
  static protected void activate(EditorContext view, EditorMode mode) {
    // if we have a view
    if (view == null || mode == null)
      return;

    // activate
    mode.setActiveView(view);
    // The mode gets its view before the view adds it.
    view.addMode(mode);
  }

  /**
   * Deactivates the addressed mode in a view.
   *
   * <p>If the view is <code>null</code> we cannot deactivate anything, so return.
   * </p>
   * <p>Remove the mode from the view.
   * </p>
   *
   * @param view the addressed view
   * @param mode the mode to be deactivated
   */
  static protected void deactivate(EditorContext view, EditorMode mode) {
    // if we do not have a view
    if (view == null)
      return;

    // deactivate
    view.removeMode(mode);
  }

  //~ Methods: Plugins ////////////////////////////////////////////////////

  /**
   * Add a property change listener to this manager. This listener will receive a
   * "Mode" property change event whenever the current mode is switched.
   */
  public void addPropertyListener(PropertyChangeListener l) {
    // Listeners get the old mode as old value and the new mode as new value.
    changeSupport.addPropertyChangeListener(l);
  }

  /**
   * Remove a property change listener from this manager.
   */
  public void removePropertyListener(PropertyChangeListener l) {
    changeSupport.removePropertyChangeListener(l);
  }

}
