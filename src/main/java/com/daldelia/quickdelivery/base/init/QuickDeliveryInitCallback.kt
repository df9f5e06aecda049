/*
 * Lets a host implement the SDK callback under its own method names. Four SDK methods get default
 * bodies that hand off to host-named ones or to a fixed choice: handleUiEvent goes to logEvent,
 * bindLoadingErrorState to applyLoadingErrorState, onApiException to reportApiException, and
 * openDefaultAddressSelection to openAddressSelection with SOURCE_FEED. The SDK keeps calling the
 * QuickDeliverySDKCallback names while the host overrides the new ones. isSdkActive and
 * getSessionId default to null, and openAddressSelection and onPageRendered default to doing
 * nothing.
 */
package com.daldelia.quickdelivery.base.init

import android.content.Context
import android.view.View
import androidx.camera.camera2.internal.CallbackHolder
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The host app's side of the SDK as the host implements it (QuickDeliveryInit): the SDK callback under the
 * host's own names, plus the screens the SDK asks the host to open.
 */
interface QuickDeliveryInitCallback : QuickDeliverySDKCallback {
    fun logEvent(message: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?)

    fun applyLoadingErrorState(view: View, loadingErrorStateData: LoadingErrorStateData)

    fun reportApiException(apiExceptionData: ApiExceptionData)

    fun refreshLocation(activity: FragmentActivity, callbackHolder: CallbackHolder?, locationUpdateType: LocationUpdateType)

    fun openUnifiedChat(context: Context?, orderId: String?, deliveryCvId: String?, callId: String?)

    fun getZUtilFlag(): Boolean

    fun openCart(context: Context)

    fun showGenericBottomSheet(actionItemData: ActionItemData?, activity: FragmentActivity)

    fun openChromeTab(context: Context?, url: String?)

    suspend fun fetchAccessToken(): String

    /**
     * Empty by default, so a host overrides it only if it wants to hear of drawn pages.
     */
    fun onPageRendered(renderedPage: RenderedPage) {}

    override fun openAddressSelection(context: Context, addressSelectionType: AddressSelectionType) {}

    /**
     * The event task id is passed on as logEvent's message, so the host sees it in that parameter.
     */
    override fun handleUiEvent(eventTaskId: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) =
        logEvent(eventTaskId, uiType, uiEventType)

    override fun bindLoadingErrorState(view: View, loadingErrorStateData: LoadingErrorStateData) =
        applyLoadingErrorState(view, loadingErrorStateData)

    override fun onApiException(apiExceptionData: ApiExceptionData) = reportApiException(apiExceptionData)

    override fun isSdkActive(): Boolean? = null

    override suspend fun getSessionId(): String? = null

    /**
     * With the empty default openAddressSelection above, this does nothing until the host
     * overrides openAddressSelection.
     */
    override fun openDefaultAddressSelection(context: Context) =
        openAddressSelection(context, AddressSelectionType.SOURCE_FEED)
}
