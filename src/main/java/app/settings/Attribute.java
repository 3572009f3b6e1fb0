package app.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * One option of a {@link Settings}: its value, its group and its attributes.
 */
public class Attribute {
	/** Lower bound of an int option. */
	public static final String MINIMUM = "MINIMUM";
	/** Upper bound of an int option. */
	public static final String MAXIMUM = "MAXIMUM";
	/** The choices of a choice option. */
	public static final String CHOICES = "CHOICES";

	final String group;
	Object value;
	private final Map<String, Object> attributes = new HashMap<>();

	Attribute(String group) {
		this.group = group;
	}

	public void set(String key, Object value) {
		attributes.put(key, value);
	}
}
