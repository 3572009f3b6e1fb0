package gantt.util;

/**
 * Marks a Comparator; it adds no methods.
 */
public interface ComparatorMarker {
}
