package M.v;

/** Label adjuster: rounds a label's size up to whole units, so integer sums of sizes drop nothing. */
public class LabelAdjuster {
	public void adjust(LayoutGraph graph, EdgeLabel label, SegmentSide side) {
		adjust(graph, label);
	}

	public void adjust(LayoutGraph graph, EdgeLabel label) {
		label.size(Math.ceil(label.getWidth()), Math.ceil(label.getHeight()));
	}
}
