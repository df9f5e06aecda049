/*
 * Stands in for the host app: each callback that hands something over appends it to a public
 * copy-on-write list, which tests read after awaitUntil. Queries get fixed answers: the SDK is
 * active, the access token is "token" and the session id is "session". The two logging calls do
 * nothing. Each test creates its own instance and passes it both to QuickDeliveryLib and to
 * QuickDeliveryHostBridge.
 */
package com.daldelia.quickdelivery

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.base.init.ApiExceptionData
import com.daldelia.quickdelivery.base.init.QuickDeliverySDKCallback
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import java.util.concurrent.CopyOnWriteArrayList

/** The host side as the tests see it: records what the SDK hands over. */
class RecordingSdkCallback : QuickDeliverySDKCallback {
    /**
     * Pairs of event name and attribute map. Screen-view checks filter these by event name and
     * page_instance_id.
     */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>?>>()
    val apiExceptions = CopyOnWriteArrayList<ApiExceptionData>()
    /**
     * Each entry joins task id, UI type and event type with spaces, for example "<canonical class
     * name> FRAGMENT ATTACHED".
     */
    val uiEvents = CopyOnWriteArrayList<String>()
    /**
     * Holds the AddressSelectionType name, such as "SOURCE_CART", or "default" for the default
     * selection.
     */
    val addressSelections = CopyOnWriteArrayList<String>()
    /**
     * Only the action type is kept; the action data, screen name and ids are dropped.
     */
    val actions = CopyOnWriteArrayList<String>()
    val loadingErrorStates = CopyOnWriteArrayList<LoadingErrorStateData>()

    override fun logMessage(message: String?) = Unit
    override fun logAndPrintException(e: Throwable?) = Unit
    override fun handleUiEvent(eventTaskId: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) {
        uiEvents.add("$eventTaskId $uiType $uiEventType")
    }
    /**
     * Returns a bare View so that the overlay has something to bind; what the view looks like is
     * never checked.
     */
    override fun createLoadingErrorView(context: Context, loadingErrorStateData: LoadingErrorStateData) = View(context)
    override fun bindLoadingErrorState(view: View, loadingErrorStateData: LoadingErrorStateData) {
        // Every bind appends a new entry, so a retry after an error shows up as a second entry in
        // the list.
        loadingErrorStates.add(loadingErrorStateData)
    }
    override fun trackEvent(eventName: String, map: Map<String, Any?>?) {
        events.add(eventName to map)
    }
    override fun onApiException(apiExceptionData: ApiExceptionData) {
        apiExceptions.add(apiExceptionData)
    }
    override fun isSdkActive(): Boolean? = true
    override suspend fun getAccessToken(): String? = "token"
    override suspend fun getSessionId(): String? = "session"
    override fun openAddressSelection(context: Context, addressSelectionType: AddressSelectionType) {
        addressSelections.add(addressSelectionType.name)
    }
    override fun openDefaultAddressSelection(context: Context) {
        addressSelections.add("default")
    }
    override fun handleAction(
        actionType: String, actionData: String, screenName: String, pageId: String?, impressionId: String?, shadowThemingEnabled: Boolean,
    ) {
        actions.add(actionType)
    }
}
