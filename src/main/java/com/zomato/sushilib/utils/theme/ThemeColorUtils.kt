package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue

object ThemeColorUtils {
    /** The colour that the context's theme gives [attr]; 0 when the theme has none. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}
