package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder

/** The user's session state in the SDK's store; cleared on logout. */
object SessionHelper {
    private val sessionKeys = listOf("session_id", "cart_id", "user_mobile_number", "user_email_id")

    fun clear() {
        sessionKeys.forEach { PreferencesHolder.remove(it) }
    }
}
