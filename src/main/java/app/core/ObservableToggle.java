package app.core;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Abstract class that toggles state and fires change events to observer.
 *
 */
public abstract class ObservableToggle implements ChangeSource {

	/**
	 * If this observer is enabled.
	 */
	private boolean enabled = true;

	/**
	 * Whether this observer is active.
	 */
	private boolean active;

	/**
	 * Internal store for listeners.
	 */
	private ArrayList listeners = new ArrayList();

	/**
	 * Returns true if this observer is enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets if this observer is enabled.
	 */
	public void setEnabled(boolean value) {
		// Changing enabled fires no change event. Only activate and deactivate notify.
		enabled = value;
	}

	/**
	 * Returns true if this observer is enabled.
	 */
	public boolean isEnabledState() {
		// Same value as isEnabled.
		return enabled;
	}

	/**
	 * Returns true if this observer is active.
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Activates this observer and notifies the listeners on change.
	 */
	public void activate() {
		// Listeners are notified only on an actual change. Repeated calls are silent.
		if (!active) {
			active = true;
			fireStateChanged();
		}
	}

	/**
	 * Deactivates this observer and notifies the listeners on change.
	 */
	public void deactivate() {
		if (active) {
			active = false;
			fireStateChanged();
		}
	}

	/**
	 * Notifies the listeners in reverse order of registration.
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	protected void fireStateChanged() {
		// No event object is built when nobody listens.
		if (!listeners.isEmpty()) {
			// Lazy creates the event
			ChangeEvent event = new ChangeEvent(this);

			// Makes a copy of the listener array
			ChangeListener[] array = new ChangeListener[listeners.size()];
			// Iterating a copy lets listeners add or remove listeners during notification without
			// affecting this round.
			listeners.toArray(array);

			// Notifies all listeners
			for (int i = array.length - 1; i >= 0; i--) {
				// Notifies the most recently added listener first.
				array[i].stateChanged(event);
			}
		}
	}

	/**
	 * Adds the specified change listener to receive change events.
	 * @param listener the listener to be added.
	 */
	public void addChangeListener(ChangeListener listener) {
		// Duplicates are kept, so a listener added twice is notified twice. Each remove drops one
		// occurrence.
		listeners.add(listener);
	}

	/**
	 * Removes the specified change listener so it no longer receives change
	 * events.
	 * @param listener the listener to be removed.
	 */
	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}
}
