package com.zomato.android.zcommons.utils

/** The commons kit's click-action helpers. */
object ActionItemResolver {

    /** The fields of a JSON object body, null-valued ones kept as null. */
    @JvmStatic
    fun getPostBodyMap(postBody: String?, appName: String): Map<String, Any?> =
        ClickActionApiOnTapExecutionHelper.getPostParamsMap(postBody, appName).mapValues { it.value.takeUnless { value -> value.isEmpty() } }
}
