package M.m;

import java.util.HashMap;

/** A map keyed by nodes. */
public class m_2 extends HashMap<Object, Object> implements V {
	public void M(Object key, Object value) {
		put(key, value);
	}
}
