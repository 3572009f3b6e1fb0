package M.v.S.v;

public class z {
	/** Key of a node-keyed provider: edges at nodes with an entry keep their labels in place. */
	public static final Object o = "M.v.S.v.z.o";
}
