package app.settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory option store of a format: each option name maps to an {@link Attribute} that holds
 * its typed value, the group it was defined in and attributes such as a minimum. Setting an
 * existing option again changes its value and keeps its attributes. Reading an undefined option
 * throws IllegalArgumentException.
 */
public class Settings {
	private final String name;
	private String group;
	private final Map<String, Attribute> options = new LinkedHashMap<>();
	/** Enabling rules {controlling, value, dependent}, recorded through {@link Dependencies}. */
	final List<Object[]> rules = new ArrayList<>();

	public Settings(String name) {
		this.name = name;
	}

	/** Starts a named group; options defined afterwards belong to it. */
	public void addGroup(String name) {
		group = name;
	}

	public void set(String name, boolean value) {
		put(name, Boolean.valueOf(value), false);
	}

	public Attribute set(String name, int value) {
		return put(name, Integer.valueOf(value), false);
	}

	public DoubleAttribute set(String name, double value) {
		return (DoubleAttribute) put(name, Double.valueOf(value), true);
	}

	/** A choice option; its value is {@code choices[initial]}. */
	public void set(String name, String[] choices, int initial) {
		put(name, choices[initial], false).set(Attribute.CHOICES, choices.clone());
	}

	/** An int option limited to the range min..max. */
	public void set(String name, int value, int min, int max) {
		Attribute option = set(name, value);
		option.set(Attribute.MINIMUM, Integer.valueOf(min));
		option.set(Attribute.MAXIMUM, Integer.valueOf(max));
	}

	public String getString(String name) {
		return (String) get(name);
	}

	public int getInt(String name) {
		return ((Number) get(name)).intValue();
	}

	public double getDouble(String name) {
		return ((Number) get(name)).doubleValue();
	}

	public boolean getBoolean(String name) {
		return ((Boolean) get(name)).booleanValue();
	}

	private Attribute put(String name, Object value, boolean isDouble) {
		Attribute option = options.get(name);
		if (option == null || (isDouble && !(option instanceof DoubleAttribute))) {
			option = isDouble ? new DoubleAttribute(group) : new Attribute(group);
			options.put(name, option);
		}
		option.value = value;
		return option;
	}

	private Object get(String name) {
		Attribute option = options.get(name);
		if (option == null) {
			throw new IllegalArgumentException("No option " + name + " in " + this.name);
		}
		return option.value;
	}
}
