package com.zomato.ui.android.utils

import android.graphics.Color
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Helpers of the UI kit's views. */
object CommonLib {

    /** A server colour string ("#RRGGBB" or "RRGGBB"); black when it is missing or not a colour. */
    @JvmStatic
    fun parseColor(color: String?): Int = AtomicViewUtils.parseColorOrDefault(Color.BLACK, color)

    /** Whether a user is signed in (a stored user id). */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getUserId() > 0

    @JvmStatic
    fun isLoggedIn(): Boolean = isUserLoggedIn()
}
