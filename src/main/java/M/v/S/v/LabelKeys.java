package M.v.S.v;

public class LabelKeys {
	/** Key of a node-keyed provider: edges at nodes with an entry keep their labels in place. */
	public static final Object FIXED_LABEL_NODES = "M.v.S.v.z.o";
}
