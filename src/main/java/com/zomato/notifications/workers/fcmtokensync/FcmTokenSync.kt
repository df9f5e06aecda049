package com.zomato.notifications.workers.fcmtokensync

/**
 * Sends the device's push token to the backend.
 */
interface FcmTokenSync {
    fun syncToken(token: String): Boolean
}
