package com.application.zomato.app.notifications

import com.application.zomato.app.notifications.interceptors.CleverTapNotificationEvent
import com.application.zomato.app.notifications.interceptors.CleverTapNotificationInterceptor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.NotificationController

/**
 * The app's push receiver (FCM's MESSAGING_EVENT, declared in the manifest): a push message is
 * logged as received, offered to the CleverTap interceptor, and otherwise shown by the
 * notification kit with the config the app's start gave it.
 */
class AppMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        DispatchRunnable(message, 6).run()
        val initConfig = NotificationKit.config ?: return
        // Data values are strings; a button or the extras come as a JSON object inside the string.
        val json = JsonObject()
        message.data.forEach { (key, value) ->
            val parsed = runCatching { JsonParser.parseString(value) }.getOrNull()?.takeIf { it.isJsonObject }
            json.add(key, parsed ?: JsonPrimitive(value))
        }
        val payload = BaseGsonParser.getGson(AdapterFactoryTypes.APP, NotificationKit.getParserKey())
            .fromJson(json, NotificationPayload::class.java).copy(data = message.data)
        payload.remoteMessage = message
        val cleverTap = CleverTapNotificationInterceptor(this, object : CleverTapNotificationInterceptor.EventCallback {
            // Nothing in the app reports CleverTap's campaign events.
            override fun onEvent(event: CleverTapNotificationEvent) = Unit
        })
        if (!cleverTap.handle(payload)) {
            NotificationController(this, initConfig.config).showNotification(payload)
        }
    }
}
