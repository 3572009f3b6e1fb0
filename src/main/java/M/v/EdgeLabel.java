package M.v;

/** An edge label: its size, preferred placement and centre. */
public class EdgeLabel {
	private double w, h;
	private final PreferredPlacement placement;
	private final M.A.Point centre = new M.A.Point(0, 0);

	public EdgeLabel(double width, double height, PreferredPlacement placement) {
		w = width;
		h = height;
		this.placement = placement;
	}

	public PreferredPlacement getPreferredPlacement() {
		return placement;
	}

	public double getWidth() {
		return w;
	}

	public double getHeight() {
		return h;
	}

	/** The label's centre; set it with setLocation(Point). */
	public M.A.Point getCenter() {
		return centre;
	}

	void size(double width, double height) {
		w = width;
		h = height;
	}
}
