package com.zomato.sushilib.utils.theme

import android.content.Context

/** Values of theme attributes. */
object ResAttribute {
    /** The colour that [context]'s theme gives [attr]; 0 when the theme sets none. */
    @JvmStatic
    fun getTypedValue(attr: Int, context: Context): Int = ThemeUtils.getThemeColor(attr, context)
}
