package M.m;

import java.util.HashMap;

/** A map to boolean values; a missing key reads false. */
public class BooleanMap {
	private final HashMap<Object, Boolean> map = new HashMap<>();

	public void setBool(Object key, boolean value) {
		map.put(key, value);
	}

	public boolean getBool(Object key) {
		return Boolean.TRUE.equals(map.get(key));
	}
}
