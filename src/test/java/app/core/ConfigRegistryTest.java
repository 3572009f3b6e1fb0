/*
 * Checks the shared configuration registry from start to end. A map from the registry gets an
 * initializer hook and a style property and is registered under a name. It is then read back,
 * applied twice to a realizer and removed. A log list records the order of the hook calls.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class ConfigRegistryTest {
  @Test
  public void applyRunsHooksOnceAndNamesFollowRegistry() {
    ConfigRegistry r = GenericRealizer.getConfigRegistry();
    List<String> log = new ArrayList<>();
    StyleProperty style = new StyleProperty() {
      public void setStyle(Realizer realizer, byte s) {}
      public byte getStyle(Realizer realizer) { return 0; }
    };
    Map m = r.createMap();
    m.put(ConfigInitializer.class, (ConfigInitializer) g -> log.add("init"));
    m.put(StyleProperty.class, style);
    r.registerConfig("j8", m);
    assertSame(style, r.getConfigValue("j8", StyleProperty.class));
    assertNull(r.getConfigValue("j8", NodePainter.class));
    assertTrue(r.getConfigNames().contains("j8"));

    GenericRealizer g = new GenericRealizer() {
      protected void configurationChanged() { log.add("changed"); }
      public void repaint() { log.add("repaint"); }
    };
    r.applyConfig(g, "j8");
    r.applyConfig(g, "j8");
    // The second applyConfig adds nothing to the log, so the initializer, change callback and
    // repaint ran only once for the same name.
    assertEquals(Arrays.asList("init", "changed", "repaint"), log);
    assertThrows(IllegalArgumentException.class, () -> r.applyConfig(g, "unknown"));
    r.removeConfig("j8");
    assertFalse(r.getConfigNames().contains("j8"));
  }
}
