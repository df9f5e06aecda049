package com.daldelia.quickdelivery.base.init

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/**
 * What the SDK asks of its host app: logging, tracking, tokens, overlays and address pickers.
 * The host hands its implementation to QuickDeliveryLib.quickDeliverySDKCallback.
 */
interface QuickDeliverySDKCallback {
    fun logMessage(message: String?)

    fun logAndPrintException(e: Throwable?)

    fun handleUiEvent(eventTaskId: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?)

    fun createLoadingErrorView(context: Context, loadingErrorStateData: LoadingErrorStateData): View

    fun bindLoadingErrorState(view: View, loadingErrorStateData: LoadingErrorStateData)

    fun trackEvent(eventName: String, map: Map<String, Any?>?)

    fun onApiException(apiExceptionData: ApiExceptionData)

    /** Null while the host cannot tell. */
    fun isSdkActive(): Boolean?

    suspend fun getAccessToken(): String?

    suspend fun getSessionId(): String?

    fun openAddressSelection(context: Context, addressSelectionType: AddressSelectionType)

    fun openDefaultAddressSelection(context: Context)

    /** An action the SDK does not run itself; with no host handling it is only logged. */
    fun handleAction(
        actionType: String,
        actionData: String,
        screenName: String,
        pageId: String?,
        impressionId: String?,
        shadowThemingEnabled: Boolean,
    ) {
        logMessage("Unhandled action $actionType on $screenName")
    }
}
