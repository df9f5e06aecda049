/*
 * Wraps CleverTap SDK calls for the interceptor. One method checks whether a Bundle came from
 * CleverTap, and the other builds the notification from an FCM RemoteMessage.
 */
package com.application.zomato.app.notifications.interceptors.clevertap

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.RemoteMessage
import com.zomato.commons.logging.AppLogger

object CleverTapNotificationHelper {

    /**
     * Checks if the passed bundle is a CleverTap notification or not
     */
    @JvmStatic
    fun isCleverTapNotification(extras: Bundle): Boolean {
        return CleverTapAPI.getNotificationInfo(extras).fromCleverTap
    }

    /**
     * Handles all the CleverTap notifications.
     */
    @JvmStatic
    fun handleCleverTapMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        try {
            // Any exception is logged and reported as false, so the caller treats it the same as a
            // notification that was not created.
            return CTFcmMessageHandler().createNotification(context.applicationContext, remoteMessage)
        } catch (e: Exception) {
            AppLogger.logException(e)
            return false
        }
    }
}
