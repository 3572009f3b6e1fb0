package M.m;

import java.util.HashMap;

/** A map keyed by nodes. */
public class NodeMap extends HashMap<Object, Object> implements DataProvider {
	public void set(Object key, Object value) {
		put(key, value);
	}
}
