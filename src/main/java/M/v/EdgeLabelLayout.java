package M.v;

/** A label layout of an edge. */
public interface EdgeLabelLayout {
	LabelModel getLabelModel();
}
