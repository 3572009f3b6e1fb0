package M.m;

/** A node cursor. */
public interface L {
	boolean M_4();

	void A();

	v M_7();
}
