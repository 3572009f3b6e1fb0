package M.m;

import java.util.ArrayList;

/** A list of nodes. */
public class H extends ArrayList<v> {
	public L M_12() {
		return new Cursor(this);
	}
}
