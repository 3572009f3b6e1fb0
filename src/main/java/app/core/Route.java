package app.core;

/** A placed node, edited through NodeCellEditor. */
public class Route implements Cloneable {

	// location [P7: DragDropListener; P8 reads the same]
	private double x;
	private double y;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	// drag and drop [P7: DragDropListener]

	/** Debug switch: drops at the raw cursor point; stays false. */
	public static boolean DEBUG;

	/** Returns an independent copy of this route. */
	public Route copy() {
		try {
			return (Route) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** Moves the route's anchor, its upper-left corner, to (x, y). */
	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getAnchorX() {
		return x;
	}

	public double getAnchorY() {
		return y;
	}

	public double getLeft() {
		return x;
	}

	public double getTop() {
		return y;
	}

	// the owner; P8 types it as RouteOwner, which supersedes this on merge
	Object owner;

	Object getOwner() {
		return owner;
	}
}
