package app.core;

/** An element painted by ShapePainter. */
public class Element {

	// route and fixed state
	private Route route;
	private boolean fixed;

	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	public boolean isFixed() {
		return fixed;
	}

	/** Sets the state that {@link #isFixed()} reports. */
	public void setFlag(boolean fixed) {
		this.fixed = fixed;
	}
}
