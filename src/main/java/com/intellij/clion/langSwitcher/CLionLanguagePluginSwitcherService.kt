/*
 * On construction, reconciles the active C/C++ language plugin kind with persisted state and
 * installs listeners for later changes. The init block runs in a fixed order. First it consumes
 * the A/B marker, then aligns the "clion.use.radler" advanced setting with the current kind. Next
 * it offers a repair notification if the installation looks broken, and finally it subscribes to
 * plugin disabling and setting changes. Toggling the setting hands switchPlugin to
 * notificationToSetPlugin as a callback. switchPlugin persists the selector in VM options, applies
 * the kind, invalidates caches and suggests a restart.
 */
package com.intellij.clion.langSwitcher

import com.intellij.diagnostic.VMOptions
import com.intellij.ide.InvalidateCacheService
import com.intellij.ide.plugins.DisabledPluginsState
import com.intellij.ide.ui.RegistryBooleanOptionDescriptor
import com.intellij.notification.Notification
import com.intellij.notification.NotificationAction
import com.intellij.notification.Notifications
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ConfigImportHelper
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.options.advanced.AdvancedSettingType
import com.intellij.openapi.options.advanced.AdvancedSettings
import com.intellij.openapi.options.advanced.AdvancedSettingsChangeListener
import java.nio.file.Files
import kotlin.jvm.JvmField
import kotlin.text.Charsets

class CLionLanguagePluginSwitcherService {
  init {
    val initialPlugin: CLionLanguagePluginKind = CLionLanguagePluginKind.current()

    LOG.info("Using ${initialPlugin.name} C/C++ language engine")
    LOG.info("A/B test is ${if (CLionABTestLauncher.enabled()) "on" else "off"}")

    consumeMarkerFile()
    syncAdvancedSetting(initialPlugin)
    checkLanguagePluginState(initialPlugin)
    registerPluginDisableListener()
    setUpAdvancedSettingsListener(initialPlugin)
  }

  private fun consumeMarkerFile() {
    runCatching {
      val markerPath = CLionABTestLauncher.getMarkerFilePath()

      // Only in the first session is the marker read and reported; in any later session a leftover
      // marker is just deleted.
      if (ConfigImportHelper.isFirstSession()) {
        if (Files.exists(markerPath)) {
          // first() throws on an empty file; the enclosing runCatching logs that, and the marker
          // stays.
          val langPluginName = Files.readAllLines(markerPath, Charsets.UTF_8)
            .first()
            .trim()
          val langPluginKind = CLionLanguagePluginKind.entries.firstOrNull { it.name == langPluginName }
          // An unrecognized name leaves the marker in place and reports no usage.
          if (langPluginKind != null) {
            CLionABUsageCollector.logUsage(langPluginKind)
            Files.deleteIfExists(markerPath)
          }
        }
      }
      else {
        Files.deleteIfExists(markerPath)
      }
    }.getOrLogException(LOG)
  }

  private fun syncAdvancedSetting(initialPlugin: CLionLanguagePluginKind) {
    val useRadler = initialPlugin == CLionLanguagePluginKind.Radler

    // The setting is written only on mismatch; because the settings listener is subscribed later
    // in init, this write raises no switch prompt.
    if (useRadler != AdvancedSettings.getBoolean(CLION_USE_RADLER_ADVANCED_OPTION)) {
      AdvancedSettings.getInstance().setSetting(CLION_USE_RADLER_ADVANCED_OPTION, useRadler, AdvancedSettingType.Bool)
    }
  }

  private fun registerPluginDisableListener() {
    // Whenever any plugin is disabled, the kind is recomputed through current() and re-applied;
    // the kind captured at startup is not used here.
    DisabledPluginsState.addDisablePluginListener {
      applyLanguagePlugin(CLionLanguagePluginKind.current())
    }
  }

  private fun setUpAdvancedSettingsListener(initialPlugin: CLionLanguagePluginKind) {
    // connect() is given no parent disposable, so this subscription is never disconnected here.
    ApplicationManager.getApplication()
      .messageBus
      .connect()
      .subscribe(AdvancedSettingsChangeListener.TOPIC, SettingsChangeListener(initialPlugin, this))
  }

  private fun checkLanguagePluginState(initialPlugin: CLionLanguagePluginKind) {
    // A null message means nothing to report, and no notification is shown.
    brokenInstallationMessage(initialPlugin)?.let { errorMessage ->
      val repairAction = object : NotificationAction(CLionLangSwitcherBundle.message("clion.plugin.switcher.repair.ide")) {

        override fun actionPerformed(e: AnActionEvent, notification: Notification) {
          notification.expire()
          // Repair re-applies the kind detected at startup, not whatever the advanced setting
          // currently holds.
          applyLanguagePlugin(initialPlugin)
          ApplicationManager.getApplication().invokeLater({ RegistryBooleanOptionDescriptor.suggestRestart(null) }, ModalityState.nonModal())
        }
      }

      val notification = CLionPluginKindSwitcherBrokenInstallation(errorMessage)
      notification.addAction(repairAction)
      Notifications.Bus.notify(notification, null)
    }
  }

  private class SettingsChangeListener(
    private val initialPlugin: CLionLanguagePluginKind,
    private val service: CLionLanguagePluginSwitcherService
  ) : AdvancedSettingsChangeListener {

    override fun advancedSettingChanged(name: String, oldValue: Any, newValue: Any) {
      if (name != CLION_USE_RADLER_ADVANCED_OPTION) {
        return
      }

      // Equal old and new values are ignored, so re-saving the same value prompts nothing.
      if (oldValue == newValue) {
        return
      }

      // newValue == true treats anything but Boolean true as a request for Classic.
      val notification = notificationToSetPlugin(
        service,
        initialPlugin,
        newValue == true,
        service::switchPlugin
      )

      // notificationToSetPlugin may return null, and then nothing is shown.
      notification?.let {
        Notifications.Bus.notify(it)
      }
    }
  }

  private fun switchPlugin(useRadler: Boolean) {
    // Without writable VM options nothing is changed; the user gets a notification instead.
    if (!VMOptions.canWriteOptions()) {
      Notifications.Bus.notify(CLionPluginKindSwitcherNoVmOptions(), null)
      return
    }

    val langPlugin = if (useRadler) CLionLanguagePluginKind.Radler else CLionLanguagePluginKind.Classic
    // Unlike the A/B launcher, only the VM option is written, not the system property, so the
    // running JVM keeps its current selector until restart.
    VMOptions.setOption("-Didea.suppressed.plugins.set.selector=", langPlugin.getSuppressedSetId())
    applyLanguagePlugin(langPlugin)
    InvalidateCacheService.invalidateCaches { LOG.info("caches invalidated for the C/C++ language engine switch") }
    // The restart suggestion is queued on the UI thread with a non-modal state, after cache
    // invalidation has been requested.
    ApplicationManager.getApplication().invokeLater({ RegistryBooleanOptionDescriptor.suggestRestart(null) }, ModalityState.nonModal())
  }

  companion object {
    @JvmField
    val CLION_USE_RADLER_ADVANCED_OPTION: String = "clion.use.radler"
  }
}
