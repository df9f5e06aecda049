package com.zomato.sushilib.utils.theme

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** Reads values of the current theme: colours and fonts that theme attributes point at. */
object ThemeUtils {

    /** The colour of theme attribute [attr]; 0 when the theme does not set it. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The font that theme attribute [attr] points at, or null. */
    @JvmStatic
    fun getFontFromAttr(attr: Int, context: Context): Typeface? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
        return runCatching { ResourcesCompat.getFont(context, value.resourceId) }.getOrNull()
    }

    /** [context] wrapped in [themeRes]. */
    @JvmStatic
    fun getThemedContext(themeRes: Int, context: Context): Context = ContextThemeWrapper(context, themeRes)
}
