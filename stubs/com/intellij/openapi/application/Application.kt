// Stands in for the IDE platform: config dir, start-up facts and the application with its message bus.
package com.intellij.openapi.application

import com.intellij.util.messages.MessageBus
import java.nio.file.Path

object PathManager {
  fun getConfigDir(): Path = Path.of(System.getProperty("host.config.path", System.getProperty("user.home") + "/.host-config"))
}

/** Facts the host fixes at start-up: the system properties "host.new.user" and "host.first.session". */
object ConfigImportHelper {
  fun isNewUser(): Boolean = java.lang.Boolean.getBoolean("host.new.user")
  fun isFirstSession(): Boolean = java.lang.Boolean.getBoolean("host.first.session")
}

class ModalityState private constructor() {
  companion object {
    private val NON_MODAL = ModalityState()
    fun nonModal(): ModalityState = NON_MODAL
  }
}

/** One per host start; its message bus lives as long as it does. */
class Application {
  val messageBus: MessageBus = MessageBus()

  fun invokeLater(runnable: Runnable, state: ModalityState) = runnable.run()
}

object ApplicationManager {
  private var application = Application()

  fun getApplication(): Application = application

  fun setApplication(application: Application) {
    this.application = application
  }
}
