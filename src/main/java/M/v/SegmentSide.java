package M.v;

/** The side of a segment: A up, M down, i west, S east (y grows downward). */
public enum SegmentSide {
	A, S, M, i;

	/** True for vertical segments. */
	public boolean isVertical() {
		return this == A || this == M;
	}
}
