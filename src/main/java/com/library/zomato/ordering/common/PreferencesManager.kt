package com.library.zomato.ordering.common

import com.zomato.commons.helpers.BasePreferencesManager

/** The ordering module's view of the app's stored preferences. */
object PreferencesManager {
    /** The signed-in user's id, 0 when nobody is signed in. */
    @JvmStatic
    fun getUserId(): Int = BasePreferencesManager.getUserId()
}
