package app.core;

/**
 * The owner of a {@link Route}; it selects through its current mode.
 */
interface RouteOwner {

	Mode getMode();

	/** The owner's current mode. */
	interface Mode {

		void select(RouteOwner owner);
	}
}
