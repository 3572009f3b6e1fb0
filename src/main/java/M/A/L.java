package M.A;

/** Something that has a bounding rectangle. */
public interface L {
	g M_6();
}
