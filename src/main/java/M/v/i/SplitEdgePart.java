package M.v.i;

/** A part of a split edge. */
public interface SplitEdgePart {
}
