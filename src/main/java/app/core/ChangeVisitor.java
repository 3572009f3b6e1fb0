package app.core;

/**
 * Visits change records.
 */
interface ChangeVisitor {

	void visit(ChangeRecord r);
}
