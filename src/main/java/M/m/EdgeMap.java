package M.m;

import java.util.HashMap;

/** A map keyed by edges. */
public class EdgeMap extends HashMap<Object, Object> implements DataProvider {
	public void set(Object key, Object value) {
		put(key, value);
	}
}
