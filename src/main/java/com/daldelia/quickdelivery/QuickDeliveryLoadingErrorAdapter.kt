/*
 * Adapts the shared loading/error overlay and a set of SDK services for the host. Nearly every
 * method forwards to QuickDeliveryLib.quickDeliverySDKCallback, so that callback must be set
 * before use. Building tracking attributes and running actions go to TrackingParams and
 * ActionManager instead.
 */
package com.daldelia.quickdelivery

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.interfaces.LoadingErrorStateViewProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.TrackingParams
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class QuickDeliveryLoadingErrorAdapter : LoadingErrorStateViewProvider {
    override fun bindLoadingErrorState(
        view: View,
        loadingErrorStateData: LoadingErrorStateData
    ) {
        QuickDeliveryLib.quickDeliverySDKCallback.bindLoadingErrorState(view, loadingErrorStateData)
    }

    override fun createLoadingErrorView(context: Context, loadingErrorStateData: LoadingErrorStateData): View =
        QuickDeliveryLib.quickDeliverySDKCallback.createLoadingErrorView(context, loadingErrorStateData)

    fun logMessage(message: String?) {
        QuickDeliveryLib.quickDeliverySDKCallback.logMessage(message)
    }

    fun logAndPrintException(throwable: Throwable?) {
        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(throwable)
    }

    /**
     * True only when both QuickDeliveryLib flags are set. Neither flag is changed here.
     */
    fun isReady(): Boolean = QuickDeliveryLib.isInitialized && QuickDeliveryLib.isEnabled

    /**
     * Passes on the host's answer, which may be null.
     */
    fun isSdkActive(): Boolean? {
        return QuickDeliveryLib.quickDeliverySDKCallback.isSdkActive()
    }

    /**
     * Suspends until the host supplies the token, and a null passes through unchanged.
     */
    suspend fun getAccessToken(): String? {
        return QuickDeliveryLib.quickDeliverySDKCallback.getAccessToken()
    }

    /**
     * Null is allowed both in and out, and the whole conversion is left to TrackingParams.
     */
    fun toCustomAttributesMap(clientCustomAttributes: List<ClientCustomAttributes>?): HashMap<String, Any?>? {
        return TrackingParams.buildCartAttributes(clientCustomAttributes)
    }

    suspend fun getSessionId(): String? {
        return QuickDeliveryLib.quickDeliverySDKCallback.getSessionId()
    }

    /**
     * A null type falls back to the host's default address picker. Otherwise the given type is
     * passed on.
     */
    fun openAddressSelection(context: Context, type: AddressSelectionType?) {
        type?.let { QuickDeliveryLib.quickDeliverySDKCallback.openAddressSelection(context, it) }
            ?: QuickDeliveryLib.quickDeliverySDKCallback.openDefaultAddressSelection(context)
    }

    fun handleUiEvent(eventTaskId: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) {
        QuickDeliveryLib.quickDeliverySDKCallback.handleUiEvent(eventTaskId, uiType, uiEventType)
    }

    /**
     * Same entry point as the bridge's default action handler, so actions run the same way from
     * both places.
     */
    fun executeActions(context: Context?, actions: List<ActionItemData?>?) {
        ActionManager.executeActions(context, actions)
    }
}
