package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the changes handed to it, in order.
 */
class ChangeTracker {

	final List<ChangeRecord> changes = new ArrayList<>();

	static void handleChange(ChangeTracker t, ChangeRecord r) {
		t.changes.add(r);
	}
}
