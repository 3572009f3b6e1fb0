package M.m;

import java.util.HashMap;

/** A map keyed by edges. */
public class j extends HashMap<Object, Object> implements V {
	public void M(Object key, Object value) {
		put(key, value);
	}
}
