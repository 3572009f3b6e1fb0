package M.v;

/** Insets of an edge's halo: A left, S right, v top, i bottom. */
public class mp {
	public double A, S, v, i;
}
