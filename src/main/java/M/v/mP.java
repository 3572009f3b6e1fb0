package M.v;

/** A label layout of an edge. */
public interface mP {
	mV M();
}
