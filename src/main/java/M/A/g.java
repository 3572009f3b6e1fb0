package M.A;

/** An axis-parallel rectangle: left x, top y, width, height. */
public class g implements L {
	private final double x, y, w, h;

	public g(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		w = width;
		h = height;
	}

	public double A() {
		return x;
	}

	public double i() {
		return y;
	}

	public double M_4() {
		return w;
	}

	public double m() {
		return h;
	}

	/** The top-left corner. */
	public j M_5() {
		return new j(x, y);
	}

	/** True if o lies wholly inside this rectangle. */
	public boolean M_7(g o) {
		return o.x >= x && o.y >= y && o.x + o.w <= x + w && o.y + o.h <= y + h;
	}

	/** True if the two rectangles share inner points; touching sides do not count. */
	public static boolean M_8(g a, g b) {
		return a.x < b.x + b.w && b.x < a.x + a.w && a.y < b.y + b.h && b.y < a.y + a.h;
	}

	public g M_6() {
		return this;
	}
}
