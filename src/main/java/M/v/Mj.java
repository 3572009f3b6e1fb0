package M.v;

/** The side of a segment: A up, M down, i west, S east (y grows downward). */
public enum Mj {
	A, S, M, i;

	/** True for vertical segments. */
	public boolean m_4() {
		return this == A || this == M;
	}
}
