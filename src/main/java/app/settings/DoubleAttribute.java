package app.settings;

/**
 * A double option of a {@link Settings}.
 */
public class DoubleAttribute extends Attribute {
	/** The step of a double option. */
	public static final String PRECISION = "PRECISION";

	DoubleAttribute(String group) {
		super(group);
	}
}
