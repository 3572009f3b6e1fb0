package M.v;

/** Insets of an edge's halo. */
public class Insets {
	public double left, right, top, bottom;
}
