/*
 * Tests the CLion A/B start-up launcher and the plug-in switcher service against the stubbed
 * platform, where the config dir, the VM options file and the start-up facts all come from system
 * properties. Each test begins with start. It points the config dir into a fresh temporary folder
 * and places the VM options file at bin/app.vmoptions beside it without creating it. It also
 * installs a new Application and empties the posted notifications, and clear later removes every
 * listed property. firstStartOfNewUser sets the A/B flag and the new-user and first-session facts,
 * then runs configsImported. The tests then read back the VM options file, the marker, the
 * advanced setting and the notifications.
 */
package com.intellij.clion.langSwitcher

import com.intellij.ide.plugins.DisabledPluginsState
import com.intellij.ide.ui.RegistryBooleanOptionDescriptor
import com.intellij.internal.statistic.DeviceIdManager
import com.intellij.notification.Notification
import com.intellij.notification.Notifications
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.options.advanced.AdvancedSettingType
import com.intellij.openapi.options.advanced.AdvancedSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.nio.file.Files
import java.nio.file.Path

class CLionLanguagePluginSwitcherTest {
  @get:Rule val tmp = TemporaryFolder()
  private lateinit var config: Path
  private lateinit var vmOptions: Path
  /**
   * These are the properties the tests or the launcher set; clear removes them all so none leaks
   * into the next test.
   */
  private val props = listOf("host.config.path", "host.vm.options.file", "host.new.user", "host.first.session",
                             "clion.ab.test", "CLION_AB_PLUGIN", "idea.suppressed.plugins.set.selector")

  /** A host start: a config dir, the VM options file next to it, a fresh application. */
  @Before fun start() {
    config = tmp.newFolder("config").toPath()
    vmOptions = tmp.root.toPath().resolve("bin/app.vmoptions")
    System.setProperty("host.config.path", config.toString())
    System.setProperty("host.vm.options.file", vmOptions.toString())
    // A new Application brings a new message bus, so services started by earlier tests no longer
    // receive setting changes.
    ApplicationManager.setApplication(Application())
    // posted lives in a singleton, so it is emptied for the single() and isEmpty() checks.
    Notifications.Bus.posted.clear()
  }

  @After fun clear() = props.forEach { System.clearProperty(it) }

  private fun firstStartOfNewUser(abTest: String) {
    System.setProperty("clion.ab.test", abTest)
    System.setProperty("host.new.user", "true")
    System.setProperty("host.first.session", "true")
    CLionABTestLauncher.configsImported()
  }

  /**
   * The marker sits next to the VM options file, in bin.
   */
  private fun marker() = vmOptions.resolveSibling("clion.ab.set.txt")

  /**
   * Runs the notification's only action; single() fails if there is none or more than one.
   */
  private fun click(n: Notification) = n.actions.single().actionPerformed(AnActionEvent(), n)

  @Test fun abChoiceOnFirstStartOfNewUserIsWrittenForTheNextStarts() {
    // With "TRUE" rather than "true", no selector, VM options file or marker appears.
    firstStartOfNewUser("TRUE")
    assertNull(System.getProperty("idea.suppressed.plugins.set.selector"))
    assertFalse(Files.exists(vmOptions) || Files.exists(marker()))

    System.setProperty("CLION_AB_PLUGIN", "Radler")
    firstStartOfNewUser("true")
    // The selector value is lower-cased, while the marker keeps "Radler" as given.
    assertEquals("radler", System.getProperty("idea.suppressed.plugins.set.selector"))
    assertEquals(listOf("-Didea.suppressed.plugins.set.selector=radler"), Files.readAllLines(vmOptions))
    assertEquals(listOf("Radler"), Files.readAllLines(marker()))

    // Without CLION_AB_PLUGIN the device id decides: an even hash gives Radler, any other Classic.
    System.clearProperty("CLION_AB_PLUGIN")
    firstStartOfNewUser("true")
    // The stub keeps the device id in a file of the config dir, so this read returns the same id
    // the launcher used.
    val expected = if (DeviceIdManager.getOrGenerateId(object : DeviceIdManager.DeviceIdToken {}, "FUS").hashCode() % 2 == 0) "radler" else "classic"
    assertEquals(listOf("-Didea.suppressed.plugins.set.selector=$expected"), Files.readAllLines(vmOptions))
    assertEquals(expected, CLionLanguagePluginKind.current().getSuppressedSetId())
  }

  @Test fun serviceStartConsumesMarkerSyncsSettingAndRepairsDisabledEngine() {
    System.setProperty("CLION_AB_PLUGIN", "Radler")
    firstStartOfNewUser("true")
    // Disables Radler's own plug-ins plus one unrelated id, so the service finds the chosen engine
    // disabled.
    Files.write(config.resolve("disabled_plugins.txt"), CLionLanguagePluginKind.Radler.pluginIds + "other.plugin")
    // restartsSuggested is a global counter, so only its increase is checked.
    val restarts = RegistryBooleanOptionDescriptor.restartsSuggested

    // Constructing the service starts it: it deletes the marker, turns the setting on for Radler
    // and reports the disabled engine.
    CLionLanguagePluginSwitcherService()
    assertFalse(Files.exists(marker()))
    assertTrue(AdvancedSettings.getBoolean("clion.use.radler"))
    val broken = Notifications.Bus.posted.single() as CLionPluginKindSwitcherBrokenInstallation
    assertTrue(broken.content, broken.content.contains("Radler"))
    assertEquals("Repair IDE", broken.actions.single().text)

    // The repair enables only the engine's ids and leaves other.plugin disabled, then suggests a
    // restart and expires the notice.
    click(broken)
    assertEquals(setOf("other.plugin"), DisabledPluginsState.getDisabledIds())
    assertEquals(restarts + 1, RegistryBooleanOptionDescriptor.restartsSuggested)
    assertTrue(broken.isExpired)
    // While the service runs, disabling its engine re-enables it.
    DisabledPluginsState.setEnabled(CLionLanguagePluginKind.Radler.pluginIds, false)
    // The service's listener ran on the change and enabled the ids again, leaving the set as
    // before.
    assertEquals(setOf("other.plugin"), DisabledPluginsState.getDisabledIds())
  }

  @Test fun flippingSettingPromptsSwitchOrRefusesWithoutVmOptions() {
    // A VM options file that already picks classic, with an unrelated line that each rewrite
    // keeps.
    Files.createDirectories(vmOptions.parent)
    Files.write(vmOptions, listOf("-Xmx2g", "-Didea.suppressed.plugins.set.selector=classic"))
    val restarts = RegistryBooleanOptionDescriptor.restartsSuggested
    CLionLanguagePluginSwitcherService()
    // false agrees with the classic selector already in the file, so nothing is asked.
    AdvancedSettings.getInstance().setSetting("clion.use.radler", false, AdvancedSettingType.Bool)
    assertTrue(Notifications.Bus.posted.isEmpty())

    AdvancedSettings.getInstance().setSetting("clion.use.radler", true, AdvancedSettingType.Bool)
    val prompt = Notifications.Bus.posted.single()
    click(prompt)
    // Only the selector line is replaced, and -Xmx2g stays first.
    assertEquals(listOf("-Xmx2g", "-Didea.suppressed.plugins.set.selector=radler"), Files.readAllLines(vmOptions))
    // The switch also marks the caches for invalidation with a file in the config dir.
    assertTrue(Files.exists(config.resolve("invalidate-caches")))
    assertEquals(restarts + 1, RegistryBooleanOptionDescriptor.restartsSuggested)
    assertTrue(prompt.isExpired)

    // Back to the engine of this session: Classic is no longer the next start's engine, so it is prompted again.
    AdvancedSettings.getInstance().setSetting("clion.use.radler", false, AdvancedSettingType.Bool)
    // Without this property the stub has no VM options file, so the switch cannot be written.
    System.clearProperty("host.vm.options.file")
    // Deleted so the check below can show that the refused switch did not invalidate caches.
    Files.delete(config.resolve("invalidate-caches"))
    // last() is the prompt raised by setting false.
    click(Notifications.Bus.posted.last())
    assertTrue(Notifications.Bus.posted.last() is CLionPluginKindSwitcherNoVmOptions)
    assertEquals(listOf("-Xmx2g", "-Didea.suppressed.plugins.set.selector=radler"), Files.readAllLines(vmOptions))
    assertFalse(Files.exists(config.resolve("invalidate-caches")))
    // Still one restart more than at the start, so the refused switch suggested none.
    assertEquals(restarts + 1, RegistryBooleanOptionDescriptor.restartsSuggested)
  }
}
