package M.v;

/** A label's preferred placement. */
public class PreferredPlacement {
	private final byte placementAlongEdge, sideOfEdge;
	private final double distanceToEdge;
	private final boolean distanceExcluded, atCenter, atSource;

	/**
	 * @param placementAlongEdge 1 toward the source, 2 toward the target, else stays
	 * @param sideOfEdge 8 centred, 16 left of the travel direction, 32 right of it
	 * @param distanceToEdge distance to the edge
	 * @param distanceExcluded true if the distance is not added to the label node's size
	 * @param atCenter centre label
	 * @param atSource source-side label
	 */
	public PreferredPlacement(int placementAlongEdge, int sideOfEdge, double distanceToEdge,
			boolean distanceExcluded, boolean atCenter, boolean atSource) {
		this.placementAlongEdge = (byte) placementAlongEdge;
		this.sideOfEdge = (byte) sideOfEdge;
		this.distanceToEdge = distanceToEdge;
		this.distanceExcluded = distanceExcluded;
		this.atCenter = atCenter;
		this.atSource = atSource;
	}

	public byte getPlacementAlongEdge() {
		return placementAlongEdge;
	}

	public byte getSideOfEdge() {
		return sideOfEdge;
	}

	public double getDistanceToEdge() {
		return distanceToEdge;
	}

	public boolean isDistanceExcluded() {
		return distanceExcluded;
	}

	public boolean isAtCenter() {
		return atCenter;
	}

	public boolean isAtSource() {
		return atSource;
	}
}
