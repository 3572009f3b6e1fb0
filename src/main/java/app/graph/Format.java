package app.graph;

import app.core.EditorContext;
import app.core.GraphController;
import app.settings.Settings;

/**
 * A file format that reads or writes a graph, or exports a view of it. {@link #export} runs the
 * format on a controller; subclasses do the work in {@link #performExport()}.
 */
public abstract class Format {
	private final String name;
	private Settings settings;
	private boolean interactive = true;
	private GraphController controller;
	private EditorContext sourceContext;

	protected Format(String id, String name, String description) {
		this.name = name;
	}

	protected Format(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The format's options, created by {@link #createSettings()} on the first call and the same
	 * instance afterwards, so that changed values reach the next export.
	 */
	public Settings getSettings() {
		if (settings == null) {
			settings = createSettings();
		}
		return settings;
	}

	protected Settings createSettings() {
		return new Settings(getName());
	}

	/** Whether the options are meant to be offered to a user before running. */
	protected void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	/**
	 * Runs the format on the controller, with the controller's current view as source context.
	 *
	 * @throws IllegalStateException if the format has no URL and the controller no default URL
	 */
	public void export(GraphController controller) {
		this.controller = controller;
		this.sourceContext = controller.getCurrentView();
		performExport();
	}

	protected GraphController getGraphController() {
		return controller;
	}

	protected EditorContext getSourceContext() {
		return sourceContext;
	}

	/** Whether a failure of the export is reported; by default all are. */
	protected boolean shouldReport(Throwable t) {
		return true;
	}

	protected abstract void performExport();
}
