package app.core.hierarchy;

/**
 * Whether a group's frame follows its children (see {@link HierarchyModel#updateGroup}).
 */
public class BoundsPolicy {

	private boolean enabled = true;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
