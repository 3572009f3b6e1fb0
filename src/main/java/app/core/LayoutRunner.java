package app.core;

import app.anim.AnimationHandler;
import app.anim.AnimationTimer;
import app.core.nodes.NodeState;
import app.core.view.ViewState;
import app.layout.FilterKeys;
import app.layout.FilterStage;
import app.layout.IncrementalLayouter;
import app.layout.LayoutGraph;
import app.layout.LayoutResult;
import app.layout.LayoutUtil;
import app.layout.Layouter;
import app.layout.LayouterDecorator;
import app.layout.LayouterWrapper;
import app.layout.SizeAwareStage;
import app.reflect.DataProvider;
import app.reflect.EdgeSelection;
import app.reflect.NodeSelection;
import app.util.ListenerList;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Organizes and performs a graph layout.
 */
public class LayoutRunner{

    private byte mode;

    /**
     * Bits of mode. FLAG_ASYNC selects the layout task path, FLAG_ANIMATED allows the result to be
     * animated, and FLAG_THREADED runs the task in a daemon thread.
     */
    private static final byte FLAG_NONE = 0;
    private static final byte FLAG_ASYNC = 1;
    private static final byte FLAG_ANIMATED = 2;
    /**
     * MODE_ONE is ASYNC (0x01), MODE_INCREMENTAL is ASYNC|ANIMATED (0x03), MODE_FAST is
     * ASYNC|THREADED (0x05), and MODE_FULL sets all three bits (0x07).
     */
    private static final byte FLAG_THREADED = 4;

    /**
     * Mode that runs the layouter directly in the calling thread.
     * @see LayoutRunner#setMode(byte)
     * @see LayoutRunner#MODE_DEFAULT
     */
    public static final byte MODE_DEFAULT = 0;

    /**
     * Mode that runs the layout through a layout task in the calling thread.
     * The result is animated when an editor is given and the animation
     * has a positive duration.
     * @see LayoutRunner#setMode(byte)
     * @see LayoutRunner#MODE_DEFAULT
     */
    public static final byte MODE_INCREMENTAL = 0x03;

    /**
     * Mode that runs the layout through a layout task in the calling thread.
     * @see LayoutRunner#setMode(byte)
     * @see LayoutRunner#MODE_DEFAULT
     */
    public static final byte MODE_ONE = 0x01;

    /**
     * Mode that runs the layout task in a daemon thread.
     * The result is animated when an editor is given and the animation
     * has a positive duration.
     * @see LayoutRunner#setMode(byte)
     * @see LayoutRunner#MODE_DEFAULT
     */
    public static final byte MODE_FULL = 0x07;

    /**
     * Mode that runs the layout task in a daemon thread.
     * @see LayoutRunner#setMode(byte)
     * @see LayoutRunner#MODE_DEFAULT
     */
    public static final byte MODE_FAST = 0x05;

    private boolean running;

    private boolean cacheEnabled = true;
    private boolean selectionEnabled = true;
    private boolean autoFit = true;
    private boolean animatedLayout;
    private boolean transformEnabled = true;
    private ViewState viewState;
    private LayoutSettings settings;
    private boolean layoutInProgress;
    private AnimationSettings animator;
    private boolean layoutEnabled = true;

    private final ListenerList listeners;

    /**
     * Defaults to MODE_INCREMENTAL, so a new runner uses the task path and animates the result
     * when it is given an editor.
     */
    public LayoutRunner() {
    this(MODE_INCREMENTAL);
  }

  /**
     * Creates a LayoutRunner instance with the given mode.
     */
  public LayoutRunner(byte mode) {
    // setMode only assigns mode and reads no other field, so it can run before listeners is set.
    setMode(mode);
    listeners = new ListenerList();
  }

    /**
     * Returns a bitmask that controls certain aspects of this layout operation.
     * @return the mode
     * @see LayoutRunner#setMode(byte)
     * @see LayoutRunner#MODE_DEFAULT
     */
    public byte getMode() {
        return mode;
    }

    /**
     * Sets a bitmask that controls certain aspects of this layout operation.
     * @param mode the mode to set
     *
     * @see LayoutRunner#getMode()
     * @see LayoutRunner#MODE_DEFAULT
     */
    public void setMode(byte mode) {
        // Only the five whole mode values are accepted. For example, 0x04 (threaded without the
        // task bit) or 0x06 throws, so FLAG_THREADED and FLAG_ANIMATED never appear without
        // FLAG_ASYNC.
        switch (mode) {
            case LayoutRunner.MODE_DEFAULT:
            case LayoutRunner.MODE_FULL:
            case LayoutRunner.MODE_INCREMENTAL:
            case LayoutRunner.MODE_FAST:
            case LayoutRunner.MODE_ONE:
                this.mode = mode;
                break;
            default:
                throw new IllegalArgumentException("illegal mode");
        }
    }

  /**
     * Returns whether the input of the editor is suppressed while a layout runs.
     * @return true if the input is suppressed; false otherwise
     * @see LayoutRunner#setRunning(boolean)
     */
  public boolean getRunning() {
    return running;
  }

  /**
     * Sets whether the input of the editor is suppressed while a layout runs.
     * @param running true if the input is suppressed; false otherwise
     * @see LayoutRunner#getRunning()
     */
  public void setRunning(boolean running) {
    this.running = running;
  }

  /**
      * Returns the ViewState instance of this LayoutRunner, creating it when needed.
      * @return a ViewState instance
      * @see LayoutRunner#setViewState(ViewState)
      */
  public ViewState getViewState() {
    if (viewState == null){
        viewState = new ViewState();
    }
    return viewState;
  }

  /**
         * Sets the ViewState instance of this LayoutRunner.
         * @param viewState a ViewState instance
         * @see LayoutRunner#getViewState()
         */
  public void setViewState(ViewState viewState) {
    this.viewState = viewState;
  }

  /**
     * Returns the LayoutSettings instance of this LayoutRunner, creating it when needed.
     * @return a LayoutSettings instance
     * @see LayoutRunner#setSettings(LayoutSettings)
     */
  public LayoutSettings getSettings() {
    if (settings == null) {
      settings = new LayoutSettings();
    }
    return settings;
  }

  /**
     * Sets the LayoutSettings instance of this LayoutRunner.
     * @param settings a LayoutSettings instance
     * @see LayoutRunner#getSettings()
     */
  public void setSettings(LayoutSettings settings) {
    this.settings = settings;
  }

    /**
     * Gets the AnimationSettings instance for this LayoutRunner, creating it when needed.
     * A layout is animated when an editor is given, the mode contains the animation flag
     * and the animation has a positive duration.
     * @return the animation
     * @see LayoutRunner#setAnimator(AnimationSettings)
     */
    public AnimationSettings getAnimator() {
        if (animator == null) {
            animator = createAnimator();
        }

        return animator;
    }

    /**
     * Sets the AnimationSettings instance for this LayoutRunner.
     * @param animator the animation
     * @see LayoutRunner#getAnimator()
     */
    public void setAnimator(AnimationSettings animator) {
        this.animator = animator;
    }

  /**
     * Returns whether the node state is stored before and restored after a layout
     * that does not store the view state.
     * @return true if the node state is stored; false otherwise
     * @see LayoutRunner#setSelectionEnabled(boolean)
     */
  public boolean isSelectionEnabled() {
    return selectionEnabled;
  }

  /**
     * Sets whether the node state is stored before and restored after a layout
     * that does not store the view state.
     * @param value true if the node state is stored; false otherwise
     * @see LayoutRunner#isSelectionEnabled()
     */
  public void setSelectionEnabled(boolean value) {
    this.selectionEnabled = value;
  }

  /**
     * Returns whether this LayoutRunner passes the size of the editor
     * to a size-aware stage of the layouter.
     * @return true if auto-fit is enabled; false otherwise
     * @see LayoutRunner#setAutoFit(boolean)
     */
  public boolean isAutoFit() {
    return autoFit;
  }

  /**
     * Sets whether this LayoutRunner passes the size of the editor
     * to a size-aware stage of the layouter.
     * @param value true if auto-fit is enabled; false otherwise
     * @see LayoutRunner#isAutoFit()
     */
  public void setAutoFit(boolean value) {
    this.autoFit = value;
  }

  /**
     * Returns whether the node and edge selections are registered with the graph during a layout.
     * @return true if the selections are registered; false otherwise
     * @see LayoutRunner#setLayoutEnabled(boolean)
     */
  public boolean isLayoutEnabled() {
    return layoutEnabled;
  }

  /**
     * Sets whether the node and edge selections are registered with the graph during a layout.
     * @param value true if the selections are registered; false otherwise
     * @see LayoutRunner#isLayoutEnabled()
     */
  public void setLayoutEnabled(boolean value) {
    this.layoutEnabled = value;
  }

  /**
     * Returns whether both the node state and the view state are stored before a layout.
     * @return true if both states are stored;
     *         false otherwise
     * @see LayoutRunner#setAnimatedLayout(boolean)
     */
  public boolean isAnimatedLayout() {
    return animatedLayout;
  }

  /**
     * Sets whether both the node state and the view state are stored before a layout.
     * @param value true if both states are stored; false otherwise
     * @see LayoutRunner#isAnimatedLayout()
     */
  public void setAnimatedLayout(boolean value) {
    this.animatedLayout = value;
  }

  /**
     * Returns whether the layout settings are stored before and restored after a layout.
     * @return true if the layout settings are stored; false otherwise
     * @see LayoutRunner#setTransformEnabled(boolean)
     */
  public boolean isTransformEnabled() {
    return transformEnabled;
  }

  /**
     * Sets whether the layout settings are stored before and restored after a layout.
     * @param transformEnabled true if the layout settings are stored; false otherwise
     * @see LayoutRunner#isTransformEnabled()
     */
  public void setTransformEnabled(boolean transformEnabled) {
    this.transformEnabled = transformEnabled;
  }

    /**
     * Returns whether the graph caches its state before the layout operation.
     * @return true if caching is enabled; false otherwise
     * @see LayoutRunner#setCacheEnabled(boolean)
     */
  public boolean isCacheEnabled() {
    return cacheEnabled;
  }

    /**
     * Sets whether the graph caches its state before the layout operation.
     * @param value true if caching is enabled; false otherwise
     * @see LayoutRunner#isCacheEnabled()
     */
  public void setCacheEnabled(boolean value) {
    this.cacheEnabled = value;
  }

  /**
     * Returns the listener list of this LayoutRunner.
     * @return a ListenerList instance
     */
  public ListenerList getListeners() {
    return listeners;
  }

  /**
   * Prepares the graph for one layout run and records in map everything it adds or stores, so
   * restoreContext can undo exactly that. The beginLayout call here is matched by endLayout at the
   * end of restoreContext.
   */
  private void fillContext(EditorContext context, GraphController graph, Layouter layouter, Map map) {
    graph.beginLayout();

    if (isCacheEnabled()) {
      graph.cacheState();
    }
    NodeSelection ns = null;
    EdgeSelection es = null;
    NodeState nodeState = null;
    ViewState viewState = null;
    LayoutSettings settings = null;
    if(layoutEnabled){
        // A selection provider is added only when none is registered yet. Otherwise ns or es stays
        // null, and restoreContext leaves the caller's provider in place.
        if(graph.getDataProvider(Layouter.SELECTED_NODES) == null){
            ns = Selections.nodeSelection(graph);
            graph.addDataProvider(Layouter.SELECTED_NODES, ns);
        }
        if(graph.getDataProvider(Layouter.SELECTED_EDGES) == null){
            es = Selections.edgeSelection(graph);
            graph.addDataProvider(Layouter.SELECTED_EDGES, es);
        }
    }
    if (isTransformEnabled()) {
      settings = createGraphState(context, graph, layouter);
    }
    // Node and view state are stored only when the graph has a current view. An animated layout
    // stores both; otherwise selectionEnabled stores the node state alone.
    if (graph.getCurrentView() != null) {
      if (isAnimatedLayout()) {
        nodeState = createNodeState(context, graph, layouter);
        viewState = createSelectionState(context, graph, layouter);
      } else if (isSelectionEnabled()) {
        nodeState = createNodeState(context, graph, layouter);
      }
    }
    // Every key is written, with null for anything not created; restoreContext treats null as
    // nothing to undo.
    map.put("nodeSelection", ns);
    map.put("edgeSelection", es);
      map.put(NodeState.class, nodeState);
      map.put(ViewState.class, viewState);
      map.put(LayoutSettings.class, settings);

  }

  /**
     * Creates a NodeState and stores the current state of the graph in it.
     * @param context the editor, may be null
     * @param g a GraphController
     * @param algo the layouter
     * @return a NodeState
     */
    protected NodeState createNodeState(EditorContext context,
      GraphController g, Layouter algo) {
    NodeState result = new NodeState(g);
    result.store();
    return result;
  }

  /**
     * Stores the state of the graph in the ViewState of this LayoutRunner.
     * @param context the editor, may be null
     * @param g a GraphController
     * @param algo the layouter
     * @return a ViewState
     */
  protected ViewState createSelectionState(EditorContext context, GraphController g,
    Layouter algo) {
    // This is the runner's own ViewState, reused on every call, so each run overwrites what the
    // previous run stored.
    ViewState ss = getViewState();
    if (algo instanceof LayouterWrapper) {
      LayouterWrapper wrapper = (LayouterWrapper) algo;
      // Hints are copied only from an incremental core layouter whose wrapper uses hints;
      // otherwise the ViewState keeps whatever hints it already held.
      if (wrapper.getCoreLayouter() instanceof IncrementalLayouter && wrapper.usesHints()) {
      	ss.setHints(
          ((IncrementalLayouter) wrapper.getCoreLayouter()).getHints());
      }
    }
    ss.store(g);

    return ss;
  }

  /**
    * Stores the state of the graph in the LayoutSettings of this LayoutRunner.
    * @param context the editor, may be null
    * @param g a GraphController
    * @param algo the layouter
    * @return a LayoutSettings
    */
  protected LayoutSettings createGraphState(EditorContext context,
    GraphController g, Layouter algo) {
    // As in createSelectionState, this stores into the runner's single LayoutSettings rather than
    // a new instance.
    LayoutSettings result = getSettings();
    result.store(g);
    return result;
  }

  /**
   * Undoes fillContext and createFilters using the entries they put in map. Providers are removed
   * only for entries this run created, and endLayout comes last to close the beginLayout from
   * fillContext.
   */
  private void restoreContext(GraphController graph, Map map) {
    NodeSelection ns = (NodeSelection) map.get("nodeSelection");
    EdgeSelection es = (EdgeSelection) map.get("edgeSelection");
    NodeState nodeState = (NodeState) map.get(NodeState.class);
    restoreViewState(graph, map);
    restoreSettings(graph, map);
    // remove the filters that createFilters registered
    Object primaryFilter = map.get("nrics");
    // These keys are present only when createFilters found the filter key free and registered its
    // own filter.
    if (primaryFilter instanceof DataProvider) {
      graph.removeDataProvider(FilterKeys.PRIMARY_FILTER);
    }
    Object secondaryFilter = map.get("nrict");
    if (secondaryFilter instanceof DataProvider) {
      graph.removeDataProvider(FilterKeys.SECONDARY_FILTER);
    }
    if (nodeState != null) {
      restoreNodeState(graph, nodeState);
    }
    // remove the selections that fillContext registered
    if (ns != null) {
      graph.removeDataProvider(Layouter.SELECTED_NODES);
    }
    if (es != null) {
      graph.removeDataProvider(Layouter.SELECTED_EDGES);
    }
    graph.endLayout();
  }

  private void restoreViewState(GraphController graph, Map context) {
    ViewState viewState = ((ViewState)context.get(ViewState.class));
    if (viewState == null) {
      return;
    }
    restoreSelectionState(graph, viewState);
    // Removing the entry means a second restore with the same map skips the view state.
    context.remove(ViewState.class);
  }

  private void restoreSettings(GraphController graph, Map context) {
    LayoutSettings original = (LayoutSettings) context.get(LayoutSettings.class);
    if (original != null) {
      restoreGraphState(graph, original);
      // Removed for the same reason as the view state entry, so the settings are restored at most
      // once per map.
      context.remove(LayoutSettings.class);
    }
  }

  /**
     * Restores the stored NodeState.
     * @param graph the GraphController instance being laid out.
     * @param nodeState the previous NodeState
     */
  protected void restoreNodeState(GraphController graph, NodeState nodeState) {
    nodeState.restore();
  }

  /**
     * Restores the graph from the stored ViewState.
     * @param graph the GraphController instance being laid out.
     * @param previousState the previous ViewState
     */
  protected void restoreSelectionState(GraphController graph,
    ViewState previousState) {
    previousState.restore(graph);
  }

  /**
     * Restores the graph from the stored LayoutSettings.
     * @param graph the GraphController instance being laid out.
     * @param previousSettings the previous LayoutSettings
     */
  protected void restoreGraphState(GraphController graph,
    LayoutSettings previousSettings) {
    previousSettings.restore(graph);
  }

  /**
     * Passes the size of the editor to a size-aware stage when auto-fit is enabled
     * and wraps the layouter in the decorator of the layout settings, if there is one.
     * @param context the editor, may be null
     * @param algo the layouter
     * @return the decorated layouter
     */
  private Layouter wrapLayouter(EditorContext context, Layouter algo) {
    // The editor size is passed only when auto-fit is on, an editor is given, and the layouter is
    // a LayouterWrapper whose size stage is size-aware.
    if (isAutoFit() && context != null) {
      if (algo instanceof LayouterWrapper) {
        LayouterWrapper autoBoundsLayout = (LayouterWrapper) algo;
        if (autoBoundsLayout.getSizeStage() instanceof SizeAwareStage) {
          fitToSize(context, (SizeAwareStage) autoBoundsLayout.getSizeStage());
        }
      }
    }
    // The settings decorator is shared: each call replaces its core layouter, so it wraps only the
    // most recent layouter.
    LayouterDecorator boundsDecorator = getSettings().getDecorator();
    if (boundsDecorator != null) {
      boundsDecorator.setCoreLayouter(algo);
      algo = boundsDecorator;
    }
    return algo;
  }

  final void applyLayout(LayoutGraph graph, FilterStage filter) {
    // Does nothing unless a layout is marked as in progress.
    if (isLayoutInProgress()) {
      filter.doLayout(graph);
    }
  }

    /**
     * The returned stage is always a new FilterStage. The real work is registering a GraphFilter
     * for each filter key that is still free and recording it in context, so that restoreContext
     * removes only these filters.
     */
    private FilterStage createFilters(GraphController graph, Map context) {

        FilterStage result = new FilterStage();

        if (graph.getDataProvider(FilterKeys.PRIMARY_FILTER) == null) {
            GraphFilter filter = new GraphFilter(graph, true);
            context.put("nrics", filter);
            graph.addDataProvider(FilterKeys.PRIMARY_FILTER, filter);
        }
        if (graph.getDataProvider(FilterKeys.SECONDARY_FILTER) == null) {
            GraphFilter filter = new GraphFilter(graph, false);
            context.put("nrict", filter);
            graph.addDataProvider(FilterKeys.SECONDARY_FILTER, filter);
        }

        return result;
    }

  private LayoutTask createAsyncTask(final EditorContext context,
    final GraphController graph, final Layouter layouter,
    final Runnable callback, final ExceptionHandler errorHandler, final boolean swap) {

    return new AnimatedLayoutTask(this, context, graph, layouter, swap, errorHandler,
      callback);
  }

  private LayoutTask createTask(final EditorContext context,
    final GraphController graph, final Layouter layouter, final Runnable callback,
    final ExceptionHandler errorHandler, final boolean swap) {

    return new BasicLayoutTask(this, context, graph, layouter, swap, errorHandler,
      callback);
  }

    /**
     * Runs the layouter on the graph.
     */
  public void runLayout(GraphController graph, Layouter layouter) {
    // Without an editor, nothing is animated and shouldRunAsync returns false.
    executeLayout(null, graph, layouter, null, null);
  }

    /**
     * Runs the layouter on the graph of the editor.
     *
     * @see EditorContext#getGraph()
     */
  public void runLayoutOn(EditorContext context, Layouter layouter) {
    // context must not be null, because its graph is read before executeLayout checks anything.
    executeLayout(context, context.getGraph(), layouter, null, null);
  }

    /**
     * Runs the layouter on the graph shown in the editor.
     *
     * @see EditorContext#getGraph()
     */
  public void runLayoutWith(EditorContext context, GraphController graph,
    Layouter layouter) {

    executeLayout(context, graph, layouter, null, null);
  }

    /**
     * Runs the layouter on the graph, runs the callback afterwards and passes
     * runtime exceptions to the error handler.
     */
  public void runLayoutAsync(GraphController graph, Layouter layouter, Runnable callback,
      ExceptionHandler errorHandler) {
    executeLayout(null, graph, layouter, callback, errorHandler);
  }

    /**
     * Runs the layouter on the graph of the editor.
     * @return the result of the layout task, or null if the layout ran directly
     * @see EditorContext#getGraph()
     * @see LayoutRunner#executeLayout(EditorContext,GraphController,Layouter,Runnable,ExceptionHandler)
     */
  public ExecutionResult scheduleLayout(final EditorContext context,
      final Layouter layouter, final Runnable callback, final ExceptionHandler errorHandler) {
    return executeLayout(context, context.getGraph(),layouter, callback, errorHandler);
  }

    /**
     * Runs the layouter on the graph as the mode demands.
     * @return the result of the layout task, or null if the layout ran directly
     * @see EditorContext#getGraph()
     * @see LayoutRunner#getMode()
     * @see LayoutRunner#MODE_FULL
     */
  public ExecutionResult executeLayout(final EditorContext context,
    final GraphController graph, final Layouter layouter, final Runnable callback,
      ExceptionHandler errorHandler) {
    if (graph == null) {
      throw new IllegalArgumentException("graph may not be null.");
    }
    if (layouter == null) {
      throw new IllegalArgumentException("layouter may not be null.");
    }

      // Example for MODE_INCREMENTAL (0x03): threaded is false, the task path is taken, and the
      // result is animated if an editor is given and the duration is positive. async is also true
      // off the event dispatch thread when the editor is showing.
      final boolean threaded = (getMode() & FLAG_THREADED) == FLAG_THREADED;
      final boolean async = threaded || shouldRunAsync(context);
      boolean animated = false;
    if (context != null && (getMode() & FLAG_ANIMATED) == FLAG_ANIMATED &&
        getAnimator().getDuration() > 0) {
        animated = true;
    }
    // sync is true only for MODE_DEFAULT, the one mode without FLAG_ASYNC.
    boolean sync = (getMode() & FLAG_ASYNC) != FLAG_ASYNC;

      if (sync) {
      Map context2 = new HashMap();
      fillContext(context, graph, layouter, context2);

      Layouter l2 = wrapLayouter(context,
          layouter);
      try {
        l2.doLayout(graph);
        if (isLayoutInProgress()) {
          applyLayout(graph, createFilters(graph, context2));
        }
        graph.updateViews();
      } catch (RuntimeException rte) {
        if (errorHandler != null) {
          errorHandler.handle(rte);
        } else throw rte;
      } finally {
          // Runs on success and on failure, so the graph is always restored and endLayout called
          // before the callback. The callback runs even when the exception is rethrown.
          restoreContext(graph, context2);

          if (callback != null) {
          callback.run();
        }
      }

    } else {
      // Holds a throwable collected when the task runs in this thread without a handler, so that
      // it can be rethrown to the caller.
      final Throwable[] exception = new Throwable[1];

      // A collector is installed only for an unthreaded task without a handler. A threaded task
      // keeps the given handler, possibly null, since nothing could be rethrown from the daemon
      // thread to this caller.
      errorHandler = threaded || errorHandler != null ? errorHandler
        : new ExceptionCollector(this, exception);

      LayoutTask asyncTask = animated ? createAsyncTask(context,
         graph, layouter, callback, errorHandler, async) : 
            createTask(context, graph, layouter, callback, errorHandler, async);

      // In threaded mode, getResult is called right after the thread starts, not after the task
      // ends.
      if (threaded) {
        startDaemon(asyncTask);
      } else {
        asyncTask.run();
        if (exception[0] != null) {
          // Only a RuntimeException or an Error is rethrown; any other collected throwable is not.
          if(exception[0] instanceof RuntimeException) throw(RuntimeException)exception[0];
          if(exception[0] instanceof Error) throw (Error)exception[0];
        }
      }
      return asyncTask.getResult();
    }
    // Reached only on the direct path, hence the null result.
    return null;
  }

  /**
     * Executes the passed runnable in a separate daemon thread.
     * @param runnable the runnable
     */
  protected void startDaemon(Runnable runnable) {
    Thread t = new Thread(runnable);
    // A daemon thread does not keep the JVM alive if the application exits while a layout is
    // running.
    t.setDaemon(true);
    t.start();
  }

  private Map captureState(EditorContext context) {
    // Returns null when there is no editor or running is false, so input is suppressed only while
    // getRunning() is true.
    if (context == null || !getRunning()) {
      return null;
    }
    Map suppressedEvents = new HashMap();
    suppressInput(context, suppressedEvents);
    return suppressedEvents;
  }

  /**
     * Deactivates the input of <code>context</code>.
     * @param context the editor view
     * @param cache the map that stores whether the input was suppressed before and the previous cursor
     */
  protected void suppressInput(EditorContext context, Map cache) {
    // Stores the Boolean constants themselves, because restoreInput compares by identity against
    // Boolean.FALSE.
    cache.put("wasInputSuppressed", context.isInputSuppressed() ? Boolean.TRUE : Boolean.FALSE);
    context.setInputSuppressed(true);
    // Change the cursor to the wait cursor
    cache.put("oldCursor", context.getViewCursor());
    context.setViewCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  /**
     * Activates the input of <code>context</code> again if it was not suppressed before
     * and restores the previous cursor.
     * @param context the editor view
     * @param cache the map that stores whether the input was suppressed before and the previous cursor
     * @see LayoutRunner#suppressInput(EditorContext,Map)
     */
  protected void restoreInput(EditorContext context, Map cache) {
    // Input is re-enabled only when it was enabled before suppressInput, so an outer suppression
    // stays in effect. A cache without the key also leaves input suppressed.
    if (cache.get("wasInputSuppressed") == Boolean.FALSE) {
        context.setInputSuppressed(false);
    }

    // revert cursor
    Object oldCursor = cache.get("oldCursor");
    // A null previous cursor is not restored, so the wait cursor then remains.
    if (oldCursor instanceof Cursor) {
      context.setViewCursor((Cursor) oldCursor);
    }
  }

    /**
     * Passes the size of the editor to the size-aware stage. If that size is not positive,
     * the preferred size is used, and if that is not positive either, 400 x 400.
     * The scale of the editor is passed as well, or 45 if there is none.
     *
     * @param context the editor
     * @param facility the target stage
     * @see SizeAwareStage#setSize(double,double)
     */
  protected void fitToSize(EditorContext context, SizeAwareStage facility) {
    // Example: a size of 0 x 300 falls back to the preferred size, and a preferred size of 0 x 0
    // gives 400 x 400.
    Dimension dim = context.getSize();
    if (dim.getWidth() > 0 && dim.getHeight() > 0) {
      facility.setSize(dim.getWidth(), dim.getHeight());
    }
    else {
        dim = context.getPreferredSize();
        if (dim.getWidth() > 0 && dim.getHeight() > 0) {
          facility.setSize(dim.getWidth(), dim.getHeight());
        }
        else{
            facility.setSize(400,400);
        }
    }

    // The scale stays 0 when the editor is not scaled, and any non-positive scale becomes 45
    // below.
    double scale = 0.0d;
    if (context.isScaled()) {
        scale = context.getScale();
    }

    facility.setMargin(0d);
    if(scale > 0){
        facility.setScale(scale);
    }else{
        facility.setScale(45.0D);
    }

  }

  protected AnimationTimer createTimer() {
    return new AnimationTimer();
  }

  /**
     * Creates a default instance for animating the layout result
     * with a duration of 300.
     * @return a default animation instance
     */
  protected AnimationSettings createAnimator() {
    AnimationSettings result = new AnimationSettings();
    // A positive default duration means animated modes animate by default whenever an editor is
    // given.
    result.setDuration(300);
    result.setEnabled(true);
    return result;
  }

    /**
     * Prepares the animation settings of this LayoutRunner for the provided layout result
     * and returns them as the animation handler.
     * @param context the editor context
     * @param graph the graph
     * @param layouter the layout result
     * @return the animation handler
     */
  protected AnimationHandler createAnimationHandler(EditorContext context,
      GraphController graph, LayoutResult layouter) {
    // The handler is this runner's single AnimationSettings, prepared again for each result rather
    // than created anew.
    final AnimationSettings animation = getAnimator();
    animation.attach(context, layouter);

    return animation;
  }

    /**
     * Performs additional checks on the run-time context to determine
     * whether to execute the layout synchronously or asynchronously.
     * @return true if the current thread is not the Swing EventDispatchThread, and
     *         the provided context is not null and reported as showing
     * @see SwingUtilities#isEventDispatchThread()
     */
  protected boolean shouldRunAsync(EditorContext context) {
    // When this is true, the task path passes true as its swap argument even without
    // FLAG_THREADED.
    return !SwingUtilities.isEventDispatchThread() && context != null &&
      context.isShowing();
  }

    /**
     * Applies the layout result to the graph.
     * @param graph the GraphController instance
     * @param layouter the layout result to apply
     */
  protected void applyMode(GraphController graph, LayoutResult layouter) {
    LayoutUtil.apply(graph,
      new ResultHandler(graph, layouter));
  }

  public boolean isLayoutInProgress() {
    return layoutInProgress;
  }

  public void setLayoutInProgress(boolean layoutInProgress) {
    this.layoutInProgress = layoutInProgress;
  }

  /**
   * These static accessors let layout tasks in this package reach the private steps of an
   * instance.
   */
  static Map captureStateOf(
    LayoutRunner instance,
    EditorContext context) {
    return instance.captureState(context);
  }

  static void fillContextOf(
    LayoutRunner instance,
    EditorContext context,
    GraphController graph,
    Layouter algo,
    Map map) 
  {
    instance.fillContext(context, graph, algo, map);
  }


  static Layouter wrapLayouterOf(
    LayoutRunner instance,
    EditorContext context,
    Layouter layouter) 
  {
    return instance.wrapLayouter(context, layouter);
  }

  static FilterStage createFiltersOf(
    LayoutRunner instance,
    GraphController graph,
    Map map)
  {
    return instance.createFilters(graph, map);
  }

  static void restoreContextOf(
    LayoutRunner instance,
    GraphController graph,
    Map map)
  {
    instance.restoreContext(graph, map);
  }
}
