package com.intellij.clion.langSwitcher

import com.intellij.diagnostic.VMOptions
import com.intellij.notification.Notification
import com.intellij.notification.NotificationAction
import com.intellij.notification.NotificationType
import com.intellij.openapi.actionSystem.AnActionEvent
import java.util.WeakHashMap

internal const val NOTIFICATION_GROUP_ID: String = "C/C++ language engine"

internal class CLionPluginKindSwitcherBrokenInstallation(message: String) : Notification(
  NOTIFICATION_GROUP_ID, CLionLangSwitcherBundle.message("clion.plugin.switcher.broken.title"), message, NotificationType.ERROR)

internal class CLionPluginKindSwitcherNoVmOptions : Notification(
  NOTIFICATION_GROUP_ID, CLionLangSwitcherBundle.message("clion.plugin.switcher.no.vm.options.title"),
  CLionLangSwitcherBundle.message("clion.plugin.switcher.no.vm.options.text"), NotificationType.WARNING)

/** Per service: the open prompt, and the engine a clicked prompt set for the next start. */
private class SwitchState(var prompt: Notification? = null, var next: CLionLanguagePluginKind? = null)

private val switchStates = WeakHashMap<CLionLanguagePluginSwitcherService, SwitchState>()

/**
 * The prompt to switch to the engine [useRadler] names, or null when that engine runs after the next start anyway.
 * An earlier prompt of [service] expires, so that its action cannot switch the wrong way.
 */
internal fun notificationToSetPlugin(
  service: CLionLanguagePluginSwitcherService,
  initialPlugin: CLionLanguagePluginKind,
  useRadler: Boolean,
  switchPlugin: (Boolean) -> Unit
): Notification? {
  val state = switchStates.getOrPut(service) { SwitchState() }
  state.prompt?.expire()
  state.prompt = null
  val kind = if (useRadler) CLionLanguagePluginKind.Radler else CLionLanguagePluginKind.Classic
  if (kind == (state.next ?: initialPlugin)) return null

  val prompt = Notification(NOTIFICATION_GROUP_ID, CLionLangSwitcherBundle.message("clion.plugin.switcher.switch.title"),
                            CLionLangSwitcherBundle.message("clion.plugin.switcher.switch.text", kind.name), NotificationType.INFORMATION)
  prompt.addAction(object : NotificationAction(CLionLangSwitcherBundle.message("clion.plugin.switcher.switch.action", kind.name)) {
    override fun actionPerformed(e: AnActionEvent, notification: Notification) {
      notification.expire()
      switchPlugin(useRadler)
      if (VMOptions.canWriteOptions()) state.next = kind
    }
  })
  state.prompt = prompt
  return prompt
}
