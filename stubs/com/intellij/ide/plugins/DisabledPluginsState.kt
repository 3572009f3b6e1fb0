// Stands in for the IDE platform: the disabled plug-in ids, one a line in disabled_plugins.txt of the config dir.
package com.intellij.ide.plugins

import com.intellij.openapi.application.PathManager
import java.nio.file.Files

object DisabledPluginsState {
  private val listeners = mutableListOf<Runnable>()

  private fun file() = PathManager.getConfigDir().resolve("disabled_plugins.txt")

  fun addDisablePluginListener(listener: Runnable) {
    listeners += listener
  }

  fun getDisabledIds(): Set<String> = if (Files.exists(file())) Files.readAllLines(file()).filter { it.isNotBlank() }.toSet() else setOf()

  /** Enables or disables [ids]; when the set changes it is written and every listener runs. */
  fun setEnabled(ids: Collection<String>, enabled: Boolean): Boolean {
    val old = getDisabledIds()
    val new = if (enabled) old - ids else old + ids
    if (new == old) return false
    Files.createDirectories(file().parent)
    Files.write(file(), new)
    listeners.toList().forEach { it.run() }
    return true
  }
}
