package M.v.S;

/** The length box of an edge: its length is max(offset + length, minLength). */
public class LengthBox {
	private double minLength, offset, length;

	public void setMinLength(double value) {
		minLength = value;
	}

	public void setOffset(double value) {
		offset = value;
	}

	public void setLength(double value) {
		length = value;
	}

	public double getMinLength() {
		return minLength;
	}

	public double getOffset() {
		return offset;
	}

	public double getLength() {
		return length;
	}
}
