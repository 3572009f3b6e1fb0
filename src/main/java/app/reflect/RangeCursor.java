package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cursor over a snapshot of ranges.
 */
public class RangeCursor {

	private final List<Range> items;
	private int index;

	public RangeCursor(Collection<? extends Range> items) {
		this.items = new ArrayList<>(items);
	}

	public void toFirst() {
		index = 0;
	}

	/**
	 * Returns true while the cursor points at a range.
	 */
	public boolean ok() {
		return index < items.size();
	}

	public Range current() {
		return items.get(index);
	}

	public void next() {
		index++;
	}
}
