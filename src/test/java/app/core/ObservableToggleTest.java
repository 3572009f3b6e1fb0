/*
 * Shows that a toggle's change listeners hear the newest first, and only when the active state
 * really changes. Repeated activate or deactivate calls and setEnabled add nothing to the log.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class ObservableToggleTest {
  @Test
  public void notifiesNewestFirstOnlyOnChange() {
    ObservableToggle t = new ObservableToggle() {};
    List<String> log = new ArrayList<>();
    t.addChangeListener(e -> log.add("first"));
    t.addChangeListener(e -> log.add("second"));
    t.activate();
    t.activate();
    t.setEnabled(false);
    assertEquals(Arrays.asList("second", "first"), log);
    t.deactivate();
    t.deactivate();
    assertEquals(4, log.size());
    assertFalse(t.isActive());
  }
}
