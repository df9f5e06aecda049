package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData

/** The commons kit's click-action helpers. */
object ActionItemResolver {

    /** The fields of a JSON object body, null-valued ones kept as null. */
    @JvmStatic
    fun getPostBodyMap(postBody: String?, appName: String): Map<String, Any?> =
        ClickActionApiOnTapExecutionHelper.getPostParamsMap(postBody, appName).mapValues { it.value.takeUnless { value -> value.isEmpty() } }

    /**
     * Runs [data] with the click handler of the commons host tagged [tag], on [activity] (or [context]'s
     * screen); [callback] hears how it went. Nothing runs when no host runs under [tag].
     */
    @JvmStatic
    fun resolve(
        tag: String?, data: ActionItemData?, activity: Activity?, callback: ActionCallback?, context: Context?,
        flowType: FLOW_TYPE, snippetData: SnippetClickHandlerData?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) {
        CommonsInitializer.getHandler(tag)?.handleClickAction(
            data, activity, callback, null, context ?: activity, flowType, snippetData
        )
    }
}
