/*
 * Gives sheets and host-facing code a narrow way into the SDK: event tracking, exception logging
 * and config loading. It also offers two hooks a sheet looks up, one for its age-consent answer
 * and one for running link actions. The hooks live in the companion object, so they are shared
 * across the process and the last assignment wins.
 */
package com.daldelia.quickdelivery

import com.daldelia.quickdelivery.base.config.ConfigRepo
import com.daldelia.quickdelivery.base.init.QuickDeliverySDKCallback
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class QuickDeliveryHostBridge(private val callback: QuickDeliverySDKCallback) {
    /**
     * Uses the global QuickDeliveryLib callback, not the one passed to this constructor, so that
     * callback must already be set.
     */
    fun trackEvent(eventName: String, eventData: Map<String, Any?>?) {
        QuickDeliveryLib.quickDeliverySDKCallback.trackEvent(eventName, eventData)
    }

    fun logException(e: Throwable?) {
        callback.logAndPrintException(e)
    }

    /**
     * Both casts are checked only at run time: a repo that is not a ConfigRepo, or a config that
     * is not Serializable, throws ClassCastException.
     */
    suspend fun getConfig(): Serializable =
        (AppConfigHelper.appConfigRepo as ConfigRepo).fetchConfig() as Serializable

    /** What the age-consent sheet reports its answer to; the flow that opened the sheet sets it. */
    interface AgeConsentActionCallback {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /** Runs an action a sheet hands on (its link), with the sheet as the context. */
    interface ActionHandlerCallback {
        fun handleActionWithJustDeeplink(clickAction: ActionItemData, fragment: Fragment)
    }

    companion object {
        /**
         * Starts null, so a sheet gets no answer handler until a flow sets one.
         */
        var ageConsentCallback: AgeConsentActionCallback? = null

        /**
         * Default handler. fragment.activity is null once the fragment is detached, and that null
         * goes straight to ActionManager.
         */
        var actionHandler: ActionHandlerCallback? = object : ActionHandlerCallback {
            override fun handleActionWithJustDeeplink(clickAction: ActionItemData, fragment: Fragment) {
                ActionManager.executeActions(fragment.activity, listOf(clickAction))
            }
        }

        fun getAgeConsentActionCallback(): AgeConsentActionCallback? = ageConsentCallback

        fun getActionHandlerCallback(): ActionHandlerCallback? = actionHandler
    }
}
