package com.application.zomato.ordertracking

import com.zomato.commons.helpers.BasePreferencesManager
import java.util.UUID

/** Who the order-tracking page's live updates connect as: this install's id, and the user on it. */
object OrderTrackingCrystalHelper {

    /** A random id made on first use and kept for the install. */
    fun getDeviceUuid(): String =
        BasePreferencesManager.getString("device_uuid", null)
            ?: UUID.randomUUID().toString().also { BasePreferencesManager.putString("device_uuid", it) }

    /** One client per user on each install. */
    fun getClientId(): String = "${BasePreferencesManager.getUserId()}-${getDeviceUuid()}"
}
