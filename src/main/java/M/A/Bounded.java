package M.A;

/** Something that has a bounding rectangle. */
public interface Bounded {
	Rectangle getBoundingBox();
}
