package com.zomato.commons.common

import android.content.Context
import com.zomato.commons.helpers.ResourceUtils

/**
 * The application context, for code that runs outside any screen.
 */
class AppContextProvider private constructor() {

    val context: Context
        get() = ResourceUtils.appContext

    companion object {
        private val instance = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = instance
    }
}
