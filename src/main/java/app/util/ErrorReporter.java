package app.util;

/**
 * Reports failures to the user; reporting never throws.
 */
public final class ErrorReporter {
	private ErrorReporter() {
	}

	/** Prints the failure and its stack trace to standard error. */
	public static void report(Throwable t) {
		t.printStackTrace();
	}
}
