package app.layout.orthogonal.labels;

/** A dart's orientation: S up, v down, n east, m west. */
public enum Orientation {
	S, n, v, m;

	public boolean is(Orientation other) {
		return this == other;
	}

	/** True for horizontal darts. */
	public boolean isHorizontal() {
		return this == n || this == m;
	}
}
