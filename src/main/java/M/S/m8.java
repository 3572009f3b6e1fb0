package M.S;

import java.util.Comparator;
import java.util.List;

public class m8 {
	/** Sorts list in place; equal elements keep their order. */
	public static void M(List list, Comparator c) {
		list.sort(c);
	}
}
