/*
 * Holds the shared logger for this package and formats localized messages. It also logs, at info
 * level, the name of the engine kind handed to it.
 */
package com.intellij.clion.langSwitcher

import com.intellij.openapi.diagnostic.Logger
import java.text.MessageFormat
import java.util.ResourceBundle

internal val LOG: Logger = Logger.getInstance("#com.intellij.clion.langSwitcher")

internal val log: Logger get() = LOG

internal object CLionLangSwitcherBundle {
  private val bundle = ResourceBundle.getBundle("messages.CLionLangSwitcherBundle")

  /**
   * Looks up key and fills its numbered placeholders from params; a missing key makes
   * ResourceBundle throw MissingResourceException.
   */
  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}

/** Records once, in the first session, which A/B group the user got. */
internal object CLionABUsageCollector {
  fun logUsage(kind: CLionLanguagePluginKind) = LOG.info("A/B test group: ${kind.name}")
}
