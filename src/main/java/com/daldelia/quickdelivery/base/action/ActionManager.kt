/*
 * Walks the actions in order and skips null entries. Each action takes only the first route that
 * applies: age-consent sheet, deeplink, or host callback. One action's route never stops the
 * others.
 */
package com.daldelia.quickdelivery.base.action

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.common.deeplink.DeeplinkRouter
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs server-driven actions: an age-consent action opens its sheet over the activity, a deeplink
 * opens through DeeplinkRouter; every other action goes to the host with its data as JSON.
 */
object ActionManager {
    /**
     * A single Gson instance serialises the action data that is handed to the host.
     */
    private val gson = Gson()

    /** Runs one action. */
    fun dispatch(context: Context?, action: ActionItemData) = executeActions(context, listOf(action))

    fun handleAction(context: Context?, action: ActionItemData) = executeActions(context, listOf(action))

    /**
     * A null list does nothing.
     */
    fun handleActions(context: Context?, actions: List<ActionItemData?>?) = executeActions(context, actions)

    fun executeActions(context: Context?, actions: List<ActionItemData?>?) {
        actions?.filterNotNull()?.forEach { action ->
            val actionData = action.actionData
            // Needs a FragmentActivity for its fragment manager; with any other context, an
            // age-consent action falls through to the later routes.
            if (actionData is AgeConsentDialogActionData && context is FragmentActivity) {
                AgeConsentBottomSheet().apply {
                    // Passes the action data to the sheet under the key "model".
                    arguments = Bundle().apply { putSerializable("model", actionData) }
                }.show(context.supportFragmentManager, "AgeConsentBottomSheet")
                // Skips only to the next action, not out of the loop.
                return@forEach
            }
            val deeplink = (actionData as? CalvizoDeeplinkActionData)?.deeplink
            // A deeplink action with no context falls through to the host.
            if (deeplink != null && context != null) {
                DeeplinkRouter.openDeeplink(context, deeplink)
                return@forEach
            }
            // An action with no type is dropped without notice.
            val actionType = action.actionType ?: return@forEach
            // The caller's class name is sent as the source, or an empty string when the context
            // is null; Gson turns null data into the string "null".
            QuickDeliveryLib.quickDeliverySDKCallback.handleAction(
                actionType,
                gson.toJson(actionData),
                context?.javaClass?.simpleName ?: "",
                null,
                null,
                false,
            )
        }
    }
}
