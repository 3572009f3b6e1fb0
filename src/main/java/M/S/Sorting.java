package M.S;

import java.util.Comparator;
import java.util.List;

public class Sorting {
	/** Sorts list in place; equal elements keep their order. */
	public static void sort(List list, Comparator c) {
		list.sort(c);
	}
}
