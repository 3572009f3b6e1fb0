// Stands in for the IDE platform: a message bus that delivers to the handlers subscribed to a topic.
package com.intellij.util.messages

class Topic<L>(val listenerClass: Class<L>)

class MessageBus {
  private val handlers = mutableMapOf<Topic<*>, MutableList<Any>>()

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  internal fun <L : Any> add(topic: Topic<L>, handler: L) {
    handlers.getOrPut(topic) { mutableListOf() } += handler
  }

  /** The handlers subscribed at this moment. */
  fun <L> subscribers(topic: Topic<L>): List<L> = handlers[topic].orEmpty().map { topic.listenerClass.cast(it) }
}

class MessageBusConnection(private val bus: MessageBus) {
  fun <L : Any> subscribe(topic: Topic<L>, handler: L) = bus.add(topic, handler)
}
