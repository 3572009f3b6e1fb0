package app.core;

import java.awt.Graphics2D;

/**
 * Painting implementation for resizing.
 *
 */
public abstract class ResizeHandles implements HotSpotPainter, HotSpotLocator {

	/**
	 * Flag indicating which handles to paint.
	 */
	private final int handleMask;

	/**
	 * Create a new handle painter. This is a convenience construtor,
	 * which enables painting of all handles.
	 *
	 * @see #ResizeHandles(int)
	 */
	public ResizeHandles() {
		// 0xff sets all eight mask bits, enabling every handle.
		this(0xff);
	}

	/**
	 * Create a new handle painter. The flag
	 * indicates, which handles to paint:
	 * <pre>
	 * +-+ +-+ +-+
	 * |1| |2| |4|
	 * +-+ +-+ +-+
	 * +-+     +-+
	 * |8|     |16|
	 * +-+     +-+
	 * +-+ +-+ +-+
	 * |32| |64| |128|
	 * +-+ +-+ +-+ </pre>
	 */
	public ResizeHandles(int flag) {
		handleMask = flag;
	}

	/**
	 * Draws the given hotspot handle. The handles are placed as follows:
	 * <pre>
	 * (x - 6, y - 6) +-+ +-+ +-+ (x + w + 6, y - 6)
	 * |0| |1| |2|
	 * (x - 6, y + h * 0.5) +-+     +-+ (x + w + 6, y + h * 0.5)
	 * |6|     |7|
	 * (x - 6, y + h + 6) +-+ +-+ +-+ (x + w + 6, y + h + 6)
	 * |3| |4| |5|
	 * +-+ +-+ +-+ </pre>
	 *
	 * <p>Note: A point <code>(x, y)</code> indicates the upper left corner
	 * of the cell.</p>
	 */
	protected abstract void drawHandle(byte idx, double x, double y, Graphics2D g);

	/**
	 * Returns true if the given point is presented by a handle.
	 */
	protected abstract boolean hitHandle(byte idx, double x, double y, double pointX, double pointY);

	/**
	 * Prepares the graphics for painting the handles.
	 * @param p the cell.
	 * @param g The graphics object.
	 */
	protected void setupHandlePaint(GraphCell p, Graphics2D g) {
		g.setColor(GraphCell.getHotSpotColor());
	}

	/**
	 * Paints the handles enabled by the flag.
	 *
	 * <p>Subclassers may do additional painting, e.g. drawing borders.</p>
	 *
	 * @param s the cell.
	 * @param g The graphics object.
	 */
	public void paintHotSpots(GraphCell s, Graphics2D g) {
		// A mask of 0 paints nothing. Mask bits map to handle indices top row 1,2,4 to 0,1,2,
		// middle 8,16 to 6,7, and bottom 32,64,128 to 3,4,5.
		if (handleMask != 0) {
			setupHandlePaint(s, g);

			double w = s.getWidth();
			double h = s.getHeight();
			// Corner and side handles sit 6 units outside the cell, and middle handles at half
			// width or height. Example: x=10, y=20, w=100, h=40 puts handle 0 at (4, 14), 1 at
			// (60, 14), 7 at (116, 40) and 5 at (116, 66).
			double w2 = w * 0.5;
			double h2 = h * 0.5;
			double x = s.getX();
			double y = s.getY();

			if ((handleMask & 1) != 0) {
				drawHandle((byte) 0, x - 6.0, y - 6.0, g);
			}
			if ((handleMask & 2) != 0) {
				drawHandle((byte) 1, x + w2, y - 6.0, g);
			}
			if ((handleMask & 4) != 0) {
				drawHandle((byte) 2, x + w + 6.0, y - 6.0, g);
			}
			if ((handleMask & 8) != 0) {
				drawHandle((byte) 6, x - 6.0, y + h2, g);
			}
			if ((handleMask & 0x10) != 0) {
				drawHandle((byte) 7, x + w + 6.0, y + h2, g);
			}
			if ((handleMask & 0x20) != 0) {
				drawHandle((byte) 3, x - 6.0, y + h + 6.0, g);
			}
			if ((handleMask & 0x40) != 0) {
				drawHandle((byte) 4, x + w2, y + h + 6.0, g);
			}
			if ((handleMask & 0x80) != 0) {
				drawHandle((byte) 5, x + w + 6.0, y + h + 6.0, g);
			}
		}
	}

	/**
	 * Returns the index of the handle at the given point.
	 */
	public byte hitTestHandle(GraphCell ctx, double pointX, double pointY) {
		// The first hit in this order wins when handles overlap on small cells. The result is 8
		// when the mask is 0 or nothing is hit.
		if (handleMask != 0) {
			double w = ctx.getWidth();
			double h = ctx.getHeight();
			double w2 = w * 0.5;
			double h2 = h * 0.5;
			double x = ctx.getX();
			double y = ctx.getY();

			if (((handleMask & 1) != 0)
					&& hitHandle((byte) 0, x - 6.0, y - 6.0, pointX, pointY)) {
				return 0;
			}
			if (((handleMask & 2) != 0)
					&& hitHandle((byte) 1, x + w2, y - 6.0, pointX, pointY)) {
				return 1;
			}
			if (((handleMask & 4) != 0)
					&& hitHandle((byte) 2, x + w + 6.0, y - 6.0, pointX, pointY)) {
				return 2;
			}
			if (((handleMask & 8) != 0)
					&& hitHandle((byte) 6, x - 6.0, y + h2, pointX, pointY)) {
				return 6;
			}
			if (((handleMask & 0x10) != 0)
					&& hitHandle((byte) 7, x + w + 6.0, y + h2, pointX, pointY)) {
				return 7;
			}
			if (((handleMask & 0x20) != 0)
					&& hitHandle((byte) 3, x - 6.0, y + h + 6.0, pointX, pointY)) {
				return 3;
			}
			if (((handleMask & 0x40) != 0)
					&& hitHandle((byte) 4, x + w2, y + h + 6.0, pointX, pointY)) {
				return 4;
			}
			if (((handleMask & 0x80) != 0)
					&& hitHandle((byte) 5, x + w + 6.0, y + h + 6.0, pointX, pointY)) {
				return 5;
			}
		}

		// no handle hit
		return 8;
	}
}
