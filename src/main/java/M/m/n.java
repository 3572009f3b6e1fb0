package M.m;

/** A cursor: M_4() while valid, M_5() the current element, A() to the next. */
public interface n {
	boolean M_4();

	Object M_5();

	void A();
}
