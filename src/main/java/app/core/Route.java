package app.core;

/** A placed node, edited through NodeCellEditor. */
public class Route {

	// location, flag and owner [P8: FlagToggle, PositionSnapshot]
	private double x;
	private double y;
	private boolean flag;
	RouteOwner owner;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	RouteOwner getOwner() {
		return owner;
	}
}
