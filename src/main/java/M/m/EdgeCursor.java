package M.m;

/** An edge cursor. */
public interface EdgeCursor {
	boolean ok();

	void next();

	Edge edge();
}
