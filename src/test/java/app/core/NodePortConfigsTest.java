/*
 * Registers a port renderer factory under a name in the shared port configuration registry and
 * reads it back. It then applies the factory to a new port and checks that an unknown name is
 * refused with a message quoting that name.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.Map;
import org.junit.Test;

public class NodePortConfigsTest {
  @Test
  public void addedConfigIsReadAndApplied() {
    NodePortConfigs c = NodePortConfigs.getInstance();
    PortRendererFactory renderers = dock -> new M.view.Rect2();
    Map m = c.createMap();
    m.put(PortRendererFactory.class, renderers);
    c.addConfig("p", m);
    assertSame(renderers, c.getConfigValue("p", PortRendererFactory.class));
    NodePort port = new NodePort();
    c.applyConfig(port, "p");
    assertSame(renderers, port.configuration.rendererFactory);
    assertEquals("NodePort configuration does not exist: \"q\"",
        assertThrows(IllegalArgumentException.class, () -> c.applyConfig(port, "q")).getMessage());
  }
}
