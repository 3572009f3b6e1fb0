package M.m;

/** An edge cursor. */
public interface t {
	boolean M_4();

	void A();

	S M_8();
}
