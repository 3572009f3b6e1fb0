package M.m;

/** A directed edge (dart). */
public class S {
	private final v s, t;

	/** Makes the edge source -> target, the last outgoing edge of source. */
	public S(v source, v target) {
		s = source;
		t = target;
		s.out.add(this);
	}

	/** Takes the edge off its source's outgoing edges. */
	public void remove() {
		s.out.remove(this);
	}

	public v m_4() {
		return s;
	}

	public v M_6() {
		return t;
	}
}
