package com.zomato.crystal.util

import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper

/** Tracking-page helpers. */
object CrystalUtils {

    /** A tracking action's JSON body as form fields. */
    @JvmStatic
    fun getPostBodyMap(postBody: String?): Map<String, String> = ClickActionApiOnTapExecutionHelper.getPostParamsMap(postBody, "Zomato")
}
