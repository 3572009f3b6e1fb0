// Stands in for the IDE platform: advanced settings kept in advanced-settings.properties of the config dir.
package com.intellij.openapi.options.advanced

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.PathManager
import com.intellij.util.messages.Topic
import java.nio.file.Files
import java.util.Properties

enum class AdvancedSettingType { Bool }

interface AdvancedSettingsChangeListener {
  fun advancedSettingChanged(name: String, oldValue: Any, newValue: Any)

  companion object {
    val TOPIC: Topic<AdvancedSettingsChangeListener> = Topic(AdvancedSettingsChangeListener::class.java)
  }
}

class AdvancedSettings private constructor() {
  private fun file() = PathManager.getConfigDir().resolve("advanced-settings.properties")

  private fun load() = Properties().apply { if (Files.exists(file())) Files.newBufferedReader(file()).use { load(it) } }

  /** Stores the value, then tells the application's subscribers, also when the value is unchanged. */
  fun setSetting(id: String, value: Any, type: AdvancedSettingType) {
    val values = load()
    val old = values.getProperty(id)?.toBoolean() ?: false
    values.setProperty(id, value.toString())
    Files.createDirectories(file().parent)
    Files.newBufferedWriter(file()).use { values.store(it, null) }
    ApplicationManager.getApplication().messageBus.subscribers(AdvancedSettingsChangeListener.TOPIC)
      .forEach { it.advancedSettingChanged(id, old, value) }
  }

  companion object {
    private val INSTANCE = AdvancedSettings()

    fun getInstance(): AdvancedSettings = INSTANCE

    /** An unset setting reads false. */
    fun getBoolean(id: String): Boolean = INSTANCE.load().getProperty(id)?.toBoolean() ?: false
  }
}
