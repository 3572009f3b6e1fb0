// Stands in for the IDE platform: notifications are kept in Notifications.Bus.posted, their actions can be clicked.
package com.intellij.notification

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project

enum class NotificationType { INFORMATION, WARNING, ERROR }

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  val actions: MutableList<NotificationAction> = mutableListOf()
  var isExpired: Boolean = false
    private set

  fun addAction(action: NotificationAction): Notification = apply { actions += action }

  fun expire() {
    isExpired = true
  }
}

abstract class NotificationAction(val text: String) {
  abstract fun actionPerformed(e: AnActionEvent, notification: Notification)
}

interface Notifications {
  object Bus {
    val posted: MutableList<Notification> = mutableListOf()

    fun notify(notification: Notification) = notify(notification, null)

    /**
     * Unlike the platform, which publishes notifications on its message bus for display, this stub
     * only records and logs them.
     */
    fun notify(notification: Notification, project: Project?) {
      posted += notification
      java.util.logging.Logger.getLogger("notifications").info("${notification.title}: ${notification.content}")
    }
  }
}
