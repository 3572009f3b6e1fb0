package app.settings;

/**
 * Records enabling rules in a {@link Settings}: an option is enabled only while another option
 * has a given value.
 */
public class Dependencies {
	private final Settings settings;

	public Dependencies(Settings settings) {
		this.settings = settings;
	}

	/** Option {@code dependent} is enabled only while {@code controlling} has {@code value}. */
	public void addRule(String controlling, Object value, String dependent) {
		settings.rules.add(new Object[] {controlling, value, dependent});
	}
}
