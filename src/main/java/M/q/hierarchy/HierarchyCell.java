package M.q.hierarchy;

/**
 * A cell that can be marked within a hierarchy.
 */
public interface HierarchyCell {

	void setMarked(boolean marked);
}
