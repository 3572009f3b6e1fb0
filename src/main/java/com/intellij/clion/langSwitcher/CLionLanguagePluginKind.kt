package com.intellij.clion.langSwitcher

import com.intellij.ide.plugins.DisabledPluginsState

/**
 * The C/C++ language engine. The running JVM selects it by the system property
 * "idea.suppressed.plugins.set.selector", whose value is [getSuppressedSetId].
 */
internal enum class CLionLanguagePluginKind(val pluginIds: List<String>) {
  Classic(listOf("cpp.engine.classic")),
  Radler(listOf("cpp.engine.radler"));

  fun getSuppressedSetId(): String = name.lowercase()

  companion object {
    /** The engine of the running JVM; Classic when the selector is absent or unknown. */
    fun current(): CLionLanguagePluginKind =
      entries.firstOrNull { it.getSuppressedSetId() == System.getProperty("idea.suppressed.plugins.set.selector") } ?: Classic
  }
}

/**
 * Enables the plug-ins of [kind]'s engine. It never disables the other engine: the selector keeps it out, and
 * after a switch in this session the other engine is the one chosen for the next start.
 */
internal fun applyLanguagePlugin(kind: CLionLanguagePluginKind) {
  DisabledPluginsState.setEnabled(kind.pluginIds, true)
}

/** Names the disabled plug-ins of [kind]'s engine, or null when none is disabled. */
internal fun brokenInstallationMessage(kind: CLionLanguagePluginKind): String? {
  val disabled = kind.pluginIds.filter { it in DisabledPluginsState.getDisabledIds() }
  return if (disabled.isEmpty()) null
  else CLionLangSwitcherBundle.message("clion.plugin.switcher.broken.text", kind.name, disabled.joinToString())
}
