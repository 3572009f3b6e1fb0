package M.m;

/** A node cursor. */
public interface NodeCursor {
	boolean ok();

	void next();

	Node node();
}
