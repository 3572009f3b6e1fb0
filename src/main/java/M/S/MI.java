package M.S;

import M.m.Y;
import M.m.m_2;

/** Factories for maps not bound to a graph. */
public class MI {
	public static m_2 M() {
		return new m_2();
	}

	public static Y M_11() {
		return new Y();
	}
}
