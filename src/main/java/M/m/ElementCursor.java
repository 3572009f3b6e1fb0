package M.m;

/** A cursor: ok() while valid, current() the current element, next() to the next. */
public interface ElementCursor {
	boolean ok();

	Object current();

	void next();
}
