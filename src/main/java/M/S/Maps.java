package M.S;

import M.m.BooleanMap;
import M.m.NodeMap;

/** Factories for maps not bound to a graph. */
public class Maps {
	public static NodeMap createNodeMap() {
		return new NodeMap();
	}

	public static BooleanMap createBooleanMap() {
		return new BooleanMap();
	}
}
