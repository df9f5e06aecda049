package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.ContextThemeWrapper
import com.zomato.ui.atomiclib.AppThemeTypes

/** The app's colour theme and contexts themed for it. */
object ThemeContextUtils {

    /** The theme saved under [type] ("theme" preference); an unknown or missing name is the default theme. */
    @JvmStatic
    fun getAppThemeType(type: String?): AppThemeTypes =
        AppThemeTypes.values().firstOrNull { it.types == type } ?: AppThemeTypes.DEFAULT

    /** [context] wrapped in [style]; null without a context. */
    @JvmStatic
    fun getThemedContext(style: Int, context: Context?): Context? = context?.let { ContextThemeWrapper(it, style) }
}
