package com.zomato.crystal.util

import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.crystal.data.CrystalConfigData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterfaceData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.communicator.CrystalDataSink
import com.zomato.crystal.data.CrystalData
import com.zomato.ui.lib.data.interfaces.TabDataProvider

/**
 * What the app hands the order-tracking SDK: how the SDK's responses are read, the snippets'
 * callbacks, and the page host's side (CrystalCommunicator) and event sink (CrystalDataSink), whose
 * calls reach the client's own refreshPage, performAction and trackEvent.
 */
interface CrystalClientInterface : CrystalSnippetInteraction, CrystalCommunicator, CrystalDataSink {

    /** Reads a JSON string into the given class. */
    fun interface JsonParser {
        fun fromJson(clazz: Class<*>, json: String?): Any?
    }

    val jsonParser: JsonParser
        get() = JsonParser { clazz, json -> Gson().fromJson(json, clazz) }

    /** The serializer the SDK writes its cached data with. */
    val gson: Gson
        get() = com.zomato.crystal.init.OrderTrackingSDK.getJsonSerializer()

    /**
     * Keeps an order in progress ([orderId], shown as [title] with the restaurant's image) in the app's
     * active-orders cache, with what to show of it offline ([offlineData], JSON) when there is any.
     */
    fun addOrder(title: String?, orderId: String, offlineData: String?, resImageUrl: String?)

    /** Logs a tracking-page event for the order [tabId] of restaurant [resId] in state [orderState]. */
    fun trackEvent(eventName: String, tabId: String, resId: String, orderState: String) {
        Jumbo.logEvent(CustomEventMetrics(eventName, listOf(tabId, resId, orderState)))
    }

    override fun getTabData(): TabDataProvider? = null

    override fun getCrystalData(): CrystalData? = null

    override fun refreshTabs() = refreshPage()

    override fun handleAction(actionItemData: ActionItemData?) = performAction(actionItemData)

    override fun sendEvent(
        eventName: String, eventCategory: String, eventAction: String, eventLabel: String, screenName: String,
        source: String, type: String, value: String, id: String, extra: String
    ) = trackEvent(eventName, eventCategory, eventAction, eventLabel, screenName, source, type, value, id, extra)

    fun onActionItemInteraction(actionData: ActionItemData?, originatingData: UniversalRvData?, rvType: RVType?, originatingView: ActionCallback?)
    fun onDeliveryInstructionSelected(data: CartDeliveryInstructionData)
    fun onCrystalSnippetType6Viewed(data: CrystalSnippetDataType6?)
    fun getCrystalConfigData(): CrystalConfigData?
    fun refreshPage()
    fun getSnippetInteractionProvider(): SnippetInteractionProvider?
    fun performAction(actionData: ActionItemData?)
    fun onCrystalSnippetType3Clicked(actionData: ActionItemData?, snippet: CrystalSnippetDataType3?)
    fun onActionItemClickedAtPosition(actionData: ActionItemData?, originatingData: UniversalRvData?, position: Int?)
    fun trackEvent(type: String?, url: String?, data: String?, referAndEarnData: String?, searchImpressionJson: String?, mimeType: String?, ranking: String?, idArray: String?, idType: String?, vouchersType: String?)
    fun onTagSelectionChanged(itemPosition: Int, pillItemId: String?, selectedTagIdList: ArrayList<String>)
    fun onCrystalSnippetType1Viewed(snippet: CrystalSnippetDataType1?)
    fun onSnippetActionClicked(actionData: ActionItemData?)
    fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData, actionData: ActionItemData?)
    fun onSnippetButtonClicked(actionData: ActionItemData?)
    fun onDishRatingClicked(dishRatingSnippetData: DishRatingSnippetData)
    fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    fun onMaxQuantityAdded(data: MetadataInterfaceData?)
    fun onMetadataInterfaceStepperDecrementClicked(data: MetadataInterfaceData?)
    fun onMetadataInterfaceStepperIncrementClicked(data: MetadataInterfaceData?): Boolean
    fun onItemActionTriggered(actionData: ActionItemData?, originatingData: UniversalRvData?)
    fun onCrystalSnippetType6Clicked(item: ActionItemData?, responseData: CrystalSnippetDataType6?)
    fun onSnippetItemClicked(actionItemData: ActionItemData?)
    fun onTagSelectionUpdated(itemPosition: Int, pillItemId: String?, selectedTagIdList: ArrayList<String>)
    fun onItemActionClicked(actionItemData: ActionItemData?, data: UniversalRvData?)
}
