// Plays the IDE platform's part at a start of the plug-in: `first` (a new user's first start, then a switch of
// the engine in the settings) or `next` (the following start, in a fresh JVM).
package hostexample

import com.intellij.clion.langSwitcher.CLionABTestLauncher
import com.intellij.clion.langSwitcher.CLionLanguagePluginSwitcherService
import com.intellij.ide.ui.RegistryBooleanOptionDescriptor
import com.intellij.notification.Notifications
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.options.advanced.AdvancedSettingType
import com.intellij.openapi.options.advanced.AdvancedSettings
import java.nio.file.Files
import java.nio.file.Path

private const val OPTION = "-Didea.suppressed.plugins.set.selector="

fun main(args: Array<String>) {
  System.setProperty("java.util.logging.SimpleFormatter.format", "%4\$s: %5\$s%n")
  val first = args.firstOrNull() != "next"
  val home = Path.of("target/host-example").toAbsolutePath()
  val vmOptions = home.resolve("app.vmoptions")
  if (first) home.toFile().deleteRecursively()
  System.setProperty("host.config.path", home.resolve("config").toString())
  System.setProperty("host.vm.options.file", vmOptions.toString())
  System.setProperty("host.new.user", "$first")
  System.setProperty("host.first.session", "$first")
  // The platform launcher applies every -D line of the VM options file as a system property, but
  // the lines below apply only the selector line.
  System.setProperty("clion.ab.test", "true")
  // The launcher passes the VM options on to the JVM.
  if (Files.exists(vmOptions)) Files.readAllLines(vmOptions).filter { it.startsWith(OPTION) }
    .forEach { System.setProperty("idea.suppressed.plugins.set.selector", it.removePrefix(OPTION)) }
  val marker = CLionABTestLauncher.getMarkerFilePath()
  fun show(step: String) = println("$step: VM options ${if (Files.exists(vmOptions)) Files.readAllLines(vmOptions) else "-"}, " +
    "marker ${if (Files.exists(marker)) Files.readAllLines(marker) else "-"}, clion.use.radler=${AdvancedSettings.getBoolean("clion.use.radler")}, " +
    "restarts suggested ${RegistryBooleanOptionDescriptor.restartsSuggested}, notifications " +
    Notifications.Bus.posted.map { "[${it.title}: ${it.content}${if (it.isExpired) " (expired)" else ""}]" })

  CLionABTestLauncher.configsImported()
  show("configs imported")
  CLionLanguagePluginSwitcherService()
  show("service started")
  if (!first) return

  val radler = AdvancedSettings.getBoolean("clion.use.radler")
  AdvancedSettings.getInstance().setSetting("clion.use.radler", !radler, AdvancedSettingType.Bool)
  show("setting flipped")
  val prompt = Notifications.Bus.posted.last()
  prompt.actions.single().actionPerformed(AnActionEvent(), prompt)
  show("prompt clicked (caches invalidated: ${Files.exists(home.resolve("config/invalidate-caches"))})")
}
