package M.v;

/** Label adjuster: rounds a label's size up to whole units, so integer sums of sizes drop nothing. */
public class mx {
	public void M(H graph, MP label, Mj side) {
		M(graph, label);
	}

	public void M(H graph, MP label) {
		label.size(Math.ceil(label.A()), Math.ceil(label.m()));
	}
}
