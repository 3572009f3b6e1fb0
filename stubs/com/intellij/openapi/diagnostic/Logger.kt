// Stands in for the IDE platform: a logger over java.util.logging.
package com.intellij.openapi.diagnostic

/**
 * Maps debug to FINE, info to INFO and error to SEVERE with the throwable.
 */
class Logger private constructor(private val jul: java.util.logging.Logger) {
  fun debug(message: String) = jul.fine(message)
  fun info(message: String) = jul.info(message)
  fun error(t: Throwable) = jul.log(java.util.logging.Level.SEVERE, t.toString(), t)

  companion object {
    fun getInstance(category: String): Logger = Logger(java.util.logging.Logger.getLogger(category))
  }
}

fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure { logger.error(it) }.getOrNull()
