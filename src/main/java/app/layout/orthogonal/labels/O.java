package app.layout.orthogonal.labels;

/** A dart's orientation: S up, v down, n east, m west. */
public enum O {
	S, n, v, m;

	public boolean m(O other) {
		return this == other;
	}

	/** True for horizontal darts. */
	public boolean m_4() {
		return this == n || this == m;
	}
}
