package app.core;

/** A placed node, edited through NodeCellEditor. */
public class Route implements Cloneable {

	// location
	private double x;
	private double y;
	private boolean flag;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/** Same as {@link #setPosition(double, double)}. */
	public void setLocation(double x, double y) {
		setPosition(x, y);
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	// drag and drop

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

	// size: none is given to a route, so its bounds are the anchor point
	private double width;
	private double height;

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	// the owner
	RouteOwner owner;

	RouteOwner getOwner() {
		return owner;
	}
}
