/*
 * Listeners are stored per topic string from getKey(), so topics with equal keys share one list.
 * register, unregister and publish only forward to subscribe, unsubscribe and post.
 */
package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An in-process publish/subscribe bus: listeners subscribe to a topic and receive, on the main
 * thread, every event posted under that topic's key.
 */
object EventBus {

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<EventListener>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun subscribe(topic: EventKeyed, listener: EventListener) {
        val list = listeners.getOrPut(topic.getKey()) { CopyOnWriteArrayList() }
        // addIfAbsent makes a repeated subscribe of the same listener a no-op, so that listener is
        // called once per post.
        list.addIfAbsent(listener)
    }

    @JvmStatic
    fun unsubscribe(topic: EventKeyed, listener: EventListener) {
        listeners[topic.getKey()]?.remove(listener)
    }

    @JvmStatic
    fun register(topic: EventKeyed, listener: EventListener) = subscribe(topic, listener)

    @JvmStatic
    fun unregister(topic: EventKeyed, listener: EventListener) = unsubscribe(topic, listener)

    @JvmStatic
    fun post(event: BusEvent) {
        // When a key has no subscribers, the event is dropped and is not kept for later listeners.
        val targets = listeners[event.key.getKey()] ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            targets.forEach { it.onEventReceived(event) }
        } else {
            // Off the main thread the loop is posted to the main thread, so post returns before
            // any listener runs.
            mainHandler.post { targets.forEach { it.onEventReceived(event) } }
        }
    }

    @JvmStatic
    fun publish(event: BusEvent) = post(event)
}
