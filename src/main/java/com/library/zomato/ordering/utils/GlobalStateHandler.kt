package com.library.zomato.ordering.utils

import android.content.res.Configuration
import com.application.zomato.app.ZomatoApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Process-wide UI state shared by the ordering screens: the app theme and system theme, and a
 * result or menu state that arrived while the screen that needs it was not showing.
 */
object GlobalStateHandler {
    @JvmStatic
    var hasPendingActivityResult = false

    @JvmStatic
    var pendingActivityResult: ActivityResultData? = null

    @JvmStatic
    var hasPendingState = false

    @JvmStatic
    var pendingState: Any? = null

    @JvmStatic
    var isResetPending = false

    /**
     * The theme the user picked ("default", "veg" or "pure_veg").
     */
    @JvmStatic
    fun getAppTheme(): String? = BasePreferencesManager.getString("app_theme", "default")

    /**
     * The system theme the app is drawn in right now.
     */
    @JvmStatic
    val appMode: String
        get() = when (ZomatoApp.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "DARK"
            Configuration.UI_MODE_NIGHT_NO -> "LIGHT"
            else -> "SYSTEM_THEME_UNSPECIFIED"
        }

    @JvmStatic
    fun shouldCacheSnippetViews(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("should_cache_snippet_views")
}
