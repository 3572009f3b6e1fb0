package app.graph.format;

import app.settings.Dependencies;
import app.settings.Attribute;
import app.settings.DoubleAttribute;
import app.settings.Settings;
import app.graph.operation.Operation;
import app.graph.operation.ViewSettings;
import app.util.ErrorReporter;
import app.core.GraphController;
import app.core.EditorContext;
import app.graph.Format;

import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Abstract superclass for the implementation of simple graph formats.
 * This class provides configuration methods for viewport settings in
 * settings panels that are common to many formats.
 */
public abstract class GraphFormat extends Format {
	/**
	 * Created on first getOperation() call. Image formats may swap in a tiling wrapper through
	 * setOperation() and must put the original back afterwards.
	 */
	private Operation operation;
	protected ViewSettings viewSettings = new ViewSettings();
	
	/**
	 * Mode of {@link GraphFormat} instances that write graphs.
	 */
	public static final byte WRITE_MODE = 0;
	
	/**
	 * Mode of {@link GraphFormat} instances that read graphs.
	 */
	public static final byte READ_MODE = 1;
	
	/**
	 * performExport() acts only on WRITE_MODE and READ_MODE; any other value makes it do nothing.
	 */
	private byte mode = WRITE_MODE;
	private URL url;
	
	protected static final String VIEWPORT = "VIEWPORT";
	protected static final String SIZE = "SIZE";
	protected static final String USE_ORIGINAL_SIZE = "USE_ORIGINAL_SIZE";
	protected static final String USE_CUSTOM_WIDTH = "USE_CUSTOM_WIDTH";
	protected static final String USE_CUSTOM_HEIGHT = "USE_CUSTOM_HEIGHT";
	protected static final String CUSTOM_WIDTH = "CUSTOM_WIDTH";
	protected static final String CUSTOM_HEIGHT = "CUSTOM_HEIGHT";
	protected static final String MARGIN = "MARGIN";
	protected static final String SCALING_FACTOR = "SCALING_FACTOR";
	protected static final String CLIP_REGION = "CLIP_REGION";
	protected static final String CLIP_VIEW = "CLIP_VIEW";
	protected static final String CLIP_GRAPH = "CLIP_GRAPH";
	protected static final String TILING = "TILING";
	protected static final String TILING_ACTIVE = "TILING_ACTIVE";
	protected static final String TILE_COLUMN_COUNT = "TILE_COLUMN_COUNT";
	protected static final String TILE_ROW_COUNT = "TILE_ROW_COUNT";
	protected static final String GENERATE_HTML_TABLE = "GENERATE_HTML_TABLE";
	
	//============================================================
	// Constructors
	//============================================================

	/**
	 * Calls {@link Format#Format(String, String, String)} 
	 * using the given parameters and initializes an empty 
	 * {@link ViewSettings} instance.
	 * 
	 * @param id the format id
	 * @param name the format name
	 * @param description the format description
	 */
	protected GraphFormat(String id, String name, String description) {
		super(id, name, description);
	}
	
	/**
	 * Calls {@link Format#Format(String)}
	 * using the given parameter and initializes an empty 
	 * {@link ViewSettings} instance.
	 * 
	 * @param name the format name
	 */
	protected GraphFormat(String name) {
		super(name);
	}
	
	//============================================================
	// Format methods
	//============================================================
	
	/**
	 * Sets the graph format {@link #getMode()} to the given value. The
	 * mode can be either {@link #WRITE_MODE} or {@link #READ_MODE}.
	 * 
	 * @param mode the graph format modus
	 */
	protected void setMode(byte mode) {
		this.mode = mode;
	}
	
	/**
	 * Applies the viewport options and prepares the view settings
	 * for the given context and its source context.
	 * 
	 * @param context the context that will be initialized
	 * @param sourceContext the source context
	 */
	protected void setupCanvas(EditorContext context, EditorContext sourceContext) {
		// Runs after the context width is taken, so the width from CUSTOM_WIDTH replaces it.
		viewSettings.setWidth(context.getWidth());
		applyViewport();
		viewSettings.setSourceContext(sourceContext);
		viewSettings.applyTo(context);
		
		// Runs after the contexts are stored; an existing hint on the target context is kept.
		copyFractionalMetrics(context, sourceContext);
	}
	
	/**
	 * Adds generic configuration options about the target image size,
	 * margin, clip region and scaling factor to the given settings.
	 * 
	 * @param settings the configuration options of this  
	 * graph format are added to this settings panel
	 */
	protected void addSizeOptions(Settings settings) {
		// The rules tie CUSTOM_WIDTH and CUSTOM_HEIGHT to the matching SIZE choice.
		Dependencies dependencies = new Dependencies(settings);
		settings.set(SIZE, 
				new String[] {USE_ORIGINAL_SIZE, USE_CUSTOM_WIDTH, USE_CUSTOM_HEIGHT},
				viewSettings.getSizeMode());
		// A minimum of 1 keeps the custom size from being zero; applyViewport clamps again.
		settings.set(CUSTOM_WIDTH, viewSettings.getCustomWidth())
				.set(Attribute.MINIMUM, Integer.valueOf(1));
		dependencies.addRule(SIZE, USE_CUSTOM_WIDTH, CUSTOM_WIDTH);
		settings.set(CUSTOM_HEIGHT, viewSettings.getCustomHeight())
				.set(Attribute.MINIMUM, Integer.valueOf(1));
		dependencies.addRule(SIZE, USE_CUSTOM_HEIGHT, CUSTOM_HEIGHT);
		settings.set(MARGIN, viewSettings.getMargin());
		settings.set(CLIP_REGION, 
				new String[] {CLIP_GRAPH, CLIP_VIEW},
				viewSettings.getClipRegion());
		// The precision matches the lower bound applyViewport enforces for the scale.
		settings.set(SCALING_FACTOR, viewSettings.getScale())
				.set(DoubleAttribute.PRECISION, Double.valueOf(0.0000001));	
	}
	
	/**
	 * Both tile counts default to 2 with a minimum of 0. The counts and the HTML table option
	 * depend on TILING_ACTIVE being true.
	 */
	protected void addTilingOptions(Settings settings) {
		Dependencies dependencies = new Dependencies(settings);
		settings.set(TILING_ACTIVE, false);
		settings.set(TILE_COLUMN_COUNT, 2)
				.set(Attribute.MINIMUM, Integer.valueOf(0));
		settings.set(TILE_ROW_COUNT, 2)
				.set(Attribute.MINIMUM, Integer.valueOf(0));
		settings.set(GENERATE_HTML_TABLE, false);
		dependencies.addRule(
				TILING_ACTIVE, Boolean.TRUE,
				TILE_COLUMN_COUNT);
		dependencies.addRule(
				TILING_ACTIVE, Boolean.TRUE,
				TILE_ROW_COUNT);
		dependencies.addRule(
				TILING_ACTIVE, Boolean.TRUE,
				GENERATE_HTML_TABLE);
	}
	
	/**
	 * Applies the viewport configuration options given by this
	 * {@code GraphFormat}'s {@link #getSettings() settings}
	 * panel to the internal {@link ViewSettings} instance.
	 */
	protected void applyViewport() {
		Settings settings = getSettings();
		
		// A SIZE value matching none of the three choices leaves the size mode unchanged.
		if (settings.getString(SIZE).equals(USE_ORIGINAL_SIZE)) {
			viewSettings.setSizeMode(ViewSettings.SIZE_ORIGINAL);
		} else if (settings.getString(SIZE).equals(USE_CUSTOM_WIDTH)) {
			viewSettings.setSizeMode(ViewSettings.SIZE_CUSTOM_WIDTH);
		} else if (settings.getString(SIZE).equals(USE_CUSTOM_HEIGHT)) {
			viewSettings.setSizeMode(ViewSettings.SIZE_CUSTOM_HEIGHT);
		}
		
		// Clamped even though the settings declare a minimum, e.g. 0 or -5 becomes 1.
		viewSettings.setWidth(Math.max(settings.getInt(CUSTOM_WIDTH), 1));
		viewSettings.setHeight(Math.max(settings.getInt(CUSTOM_HEIGHT), 1));
		
		viewSettings.setMargin(settings.getInt(MARGIN));
		// Zero or negative scales become 0.0000001, so the scale stays positive.
		viewSettings.setScale(Math.max(
				settings.getDouble(SCALING_FACTOR), 0.0000001));
		
		// An unrecognised CLIP_REGION value leaves the clip mode as it was.
		if (settings.getString(CLIP_REGION).equals(CLIP_GRAPH)) {
			viewSettings.setClipMode(ViewSettings.CLIP_GRAPH);
		} else if (settings.getString(CLIP_REGION).equals(CLIP_VIEW)) {
			viewSettings.setClipMode(ViewSettings.CLIP_VIEW);
		}
	}
	
	/**
	 * Copies the fractional-metrics hint only when the source has one and the target has none. A
	 * null source context is skipped.
	 */
	protected void copyFractionalMetrics(EditorContext context, EditorContext sourceContext) {
		if (sourceContext != null) {
			RenderingHints.Key key = RenderingHints.KEY_FRACTIONALMETRICS;
			Object value = sourceContext.getRenderingHints().get(key);
			if (value != null) {
				RenderingHints hints = context.getRenderingHints();
				if (hints.get(key) == null) {
					hints.put(key, value);
				}
			}
		}
	}
	
	/**
	 * Returns the graph format mode, either 
	 * {@link #WRITE_MODE} or {@link #READ_MODE}.
	 * 
	 * @return the graph format modus
	 */
	public byte getMode() {
		return mode;
	}
	
	/**
	 * Performs the read or write operation represented by this graph 
	 * format using the given {@link #getUrl() URL}, or the controller's
	 * default URL if none is set. In write mode the operation gets the
	 * file path of the URL; if the URL is not a valid URI,
	 * {@link URL#getFile()} is used instead.
	 * @see #setUrl(URL)
	 */
	protected void performExport() {
		// The URL set with setUrl takes precedence over the controller's default URL.
		try {
			GraphController controller = getGraphController();
			URL url = getUrl();
			
			if (url == null) {
				url = controller.getDefaultUrl();
			}
			
			if (url == null) {
				// IllegalStateException is not caught below, so it reaches the caller, unlike the
				// reported exceptions.
				throw new IllegalStateException(
						"No URL given");
			}
			
			String path;
			switch (getMode()) {
				case WRITE_MODE:
					// File(URI) throws IllegalArgumentException for URIs that are not absolute
					// file URIs. That lands in the catch below and the operation never runs.
					// getCanonicalPath may throw IOException.
					try {
						path = new File(new URI(url.toString())).
								getCanonicalPath();
					} catch (URISyntaxException e) {
						// Fallback for URL text that is not a valid URI, such as one containing
						// spaces; this gives the raw path part.
						path = url.getFile();
					}
					getOperation().execute(
							getGraphController(), path);
					// Only writes refresh the controller; reads do not.
					getGraphController().refresh();
					break;
				case READ_MODE:
					// Reading gets the URL itself, not a file path.
					getOperation().execute(getGraphController(), url);
					break;
				default:
					break;		
			}
		} catch (IllegalArgumentException e) {
			// Errors are reported only if shouldReport agrees; otherwise they are dropped
			// silently. The same applies to IOException and OutOfMemoryError.
			if (shouldReport(e)) {
				ErrorReporter.report(e);
			}
		} catch (IOException e) {		
			if (shouldReport(e)) {
				ErrorReporter.report(e);
			}
		} catch (OutOfMemoryError e) {
			if (shouldReport(e)) {
				ErrorReporter.report(e);
			}
		}
	}
	
	//============================================================
	// I/O methods
	//============================================================
	
	/**
	 * Sets the URL that is read from or written to.
	 * 
	 * @param url the url of the target
	 */
	public void setUrl(URL url) {
		this.url = url;
	}
	
	/**
	 * Gets the URL that is read from or written to.
	 * 
	 * @return the url of the target
	 */
	public URL getUrl() {
		return url;
	}
	
	/**
	 * Creates the graph format {@link Operation} for
	 * {@link #getOperation}.
	 * 
	 * @return the operation for reading or writing
	 * graphs
	 */
	protected abstract Operation createOperation();
	
	/**
	 * Returns the operation that will be used by this graph format.
	 * 
	 * @return the operation for reading or writing graphs 
	 */
	public Operation getOperation() {
		// A null operation, including one set through setOperation(null), makes the next call
		// create a fresh one.
		if (operation == null) {
			operation = createOperation();
		}
		return operation;
	}
	
	/**
	 * Sets the {@link Operation} that is associated with this
	 * graph format.
	 * 
	 * @param operation the operation for reading or writing graphs
	 */
	protected void setOperation(Operation operation) {
		this.operation = operation;
	}
}
