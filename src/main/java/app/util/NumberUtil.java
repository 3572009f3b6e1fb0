package app.util;

/**
 * Number helpers.
 */
public final class NumberUtil {

	private NumberUtil() {
	}

	/**
	 * Compares like {@link Double#compare}: negative, zero or positive.
	 */
	public static int compare(double a, double b) {
		return Double.compare(a, b);
	}
}
