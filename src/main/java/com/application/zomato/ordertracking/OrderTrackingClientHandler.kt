/*
 * Serves as the one callback object for the order tracking screen: it implements the Crystal
 * client, data sink, communicator and MQTT client interfaces, so a single instance can be handed
 * to each of them. Callbacks are handled in one of four ways. Some are forwarded to the helper
 * objects held in its fields, some go to a CrystalEventUtils call, some read platform state such
 * as location or notification permission, and many have empty bodies or return fixed values. The
 * class holds no mutable state, since every field is a val assigned at construction, so no method
 * depends on another having been called first.
 */
package com.application.zomato.ordertracking

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

import com.application.zomato.app.ZomatoApp
import com.library.zomato.commonskit.commons.CleverTapHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.communicator.CrystalDataSink
import com.zomato.crystal.communicator.CrystalEventUtils
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalConfigData
import com.zomato.crystal.util.CrystalClientInterface
import com.zomato.crystal.util.RVType
import com.zomato.mqtt.MqttClientConfig
import com.zomato.mqtt.MqttClientInterface
import com.zomato.notifications.permission.NotificationPermissionIntents
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterfaceData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import java.lang.ref.WeakReference

import kotlin.Unit

/**
 * Every member whose body is empty or returns a constant still has to stay, because the override
 * must satisfy its interface; deleting it breaks compilation rather than behaviour.
 */
class OrderTrackingClientHandler :
    CrystalClientInterface,
    CrystalDataSink,
    CrystalCommunicator,
    MqttClientInterface {

    /**
     * Assigned once at construction and never reassigned. Order additions, action item handling
     * and referenced API calls are forwarded here with their arguments in the same order.
     */
    val actionImpl = OrderTrackingActionImpl
    /**
     * Receives snippet callbacks whose arguments are passed through unchanged, for example
     * image-text types 11, 15, 18, 21, 22 and 29, masthead clicks, sharing and audio tracking.
     */
    val snippetInteractionImpl = OrderTrackingSnippetInteractionImpl
    val locationHelper = OrderTrackingLocationHelper
    /**
     * Target of the ten-field trackEvent payload from the interface method further down.
     */
    val analyticsHelper = OrderTrackingAnalyticsHelper
    val mqttHelper = OrderTrackingMqttHelper
    val appHelper = OrderTrackingAppHelper
    /**
     * Supplies the client id and device UUID that the Crystal interfaces ask for.
     */
    val crystalHelper = OrderTrackingCrystalHelper

    /**
     * Passes all four values on in their original order. Only orderId is non-null, so Kotlin's
     * entry check rejects a null orderId from a Java caller before the delegate runs.
     */
    override fun addOrder(orderIds: String?, orderId: String, orderIdSource: String?, orderIdSourceTag: String?) {
        actionImpl.addOrder(orderIds, orderId, orderIdSource, orderIdSourceTag)
    }

    /**
     * Turns the resolver's result into a Boolean. The lambda given to handleApiCallAction calls
     * callBack(true) when the resolver hands it a non-null value and callBack(false) for null.
     * Because the expression body returns whatever handleApiCallAction returns, changing that
     * signature changes this one too.
     */
    fun callApiAction(
        apiActionData: ApiCallActionData?,
        callBack: Function1<in Boolean, Unit>,
        shouldMakeRequest: Boolean,
        activity: Activity?,
        flag: Boolean?,
        actionCallback: ActionCallback?
    ) =
        CrystalActionItemsResolver.handleApiCallAction(apiActionData, { callBack(it != null) }, shouldMakeRequest, activity, flag, actionCallback)

    /**
     * Reads LocationKitState each time it is called. Nothing is cached in this class, so latitude
     * and longitude are two independent reads.
     */
    fun getLatitude(): Double = LocationKitUtils.LocationKitState.getLatitude()

    /**
     * Read separately from getLatitude, at the moment of the call.
     */
    fun getLongitude(): Double = LocationKitUtils.LocationKitState.getLongitude()

    /**
     * Ignores the interaction. None of the four arguments is read, and nothing is returned.
     */
    override fun onActionItemInteraction(
        actionData: ActionItemData?,
        originatingData: UniversalRvData?,
        rvType: RVType?,
        originatingView: ActionCallback?
    ) {
    }

    /**
     * Drops active order updates; this class keeps no order state that could be refreshed.
     */
    override fun onActiveOrderUpdated(activeOrder: ActiveOrder?) {
    }

    /**
     * The parameter is non-null, so a Java caller passing null fails Kotlin's parameter check
     * before CrystalEventUtils is reached.
     */
    override fun onDeliveryInstructionSelected(data: CartDeliveryInstructionData) {
        CrystalEventUtils.validateDeliveryInstruction(data)
    }

    /**
     * Forwards all four arguments unchanged. The returned value is the delegate's Unit, so callers
     * get nothing back.
     */
    fun handleActionItem(
        actionData: ActionItemData?,
        currentActivity: Activity?,
        callback: ActionCallback?,
        actionCallFinished: Function3<ActionItemData?, UniversalRvData?, RVType?, Unit>?
    ) {
        // The callback actionCallFinished is nullable and is passed through as is; any decision
        // about calling it belongs to the delegate.
        return actionImpl.handleActionItem(actionData, currentActivity, callback, actionCallFinished)
    }

    /**
     * The spread operator passes each string as its own vararg element. For example,
     * logPerfTrace("t", "a", "b") reaches logTrace as "t", "a", "b" rather than as "t" plus one
     * array argument.
     */
    fun logPerfTrace(traceType: String, vararg vars: String) {
        JumboPerfTrace.logTrace(traceType, *vars)
    }

    /**
     * Asks the platform on each call rather than caching, so a permission the user grants later is
     * seen by the next call.
     */
    fun areNotificationsEnabled(): Boolean = NotificationPermissionIntents.areNotificationsEnabled()

    /**
     * The parameter named fragment is typed as a Context. It is forwarded in the fifth position,
     * and flag stays last, matching the delegate's order.
     */
    fun callApiActionWithReference(
        apiActionData: ApiCallActionData?,
        successBlock: ResponseCallback<Any>?,
        shouldMakeRequest: Boolean,
        activityReference: WeakReference<Activity>?,
        fragment: Context?,
        actionCallback: ActionCallback?,
        flag: Boolean?
    ) {
        // The activity travels as a WeakReference and is not dereferenced here, so this method
        // does not keep the Activity alive.
        actionImpl.callApiActionWithReference(apiActionData, successBlock, shouldMakeRequest, activityReference, fragment, actionCallback, flag)
    }

    /**
     * Supplies no MQTT configuration. isMqttEnabled below also reports false, so the two answers
     * agree.
     */
    override fun getMqttConfig(): MqttClientConfig? {
        return null
    }

    /**
     * The URL is accepted and ignored; nothing is opened from here.
     */
    override fun fireDeeplink(url: String?) {
    }

    /**
     * Delegates to crystalHelper on every call; the value is not stored in this class.
     */
    override fun getClientId(): String = crystalHelper.getClientId()

    /**
     * Reports no tab id.
     */
    override fun getTabId(): String? = null

    /**
     * Returns null rather than an interval, so any throttling value has to come from elsewhere.
     */
    override fun getThrottledClickInterval(): Long? = null

    fun isUserLoggedIn(): Boolean? = ZomatoApp.instance.isLegacyFlagEnabled()

    /**
     * Discards the message; nothing is logged from this method.
     */
    fun logMessage(message: String) {
    }

    /**
     * Ignores the view event for Crystal snippet type 6.
     */
    override fun onCrystalSnippetType6Viewed(data: CrystalSnippetDataType6?) {
    }

    /**
     * Provides no Crystal configuration.
     */
    override fun getCrystalConfigData(): CrystalConfigData? {
        return null
    }

    /**
     * Returns null, so callers receive no FragmentManager from this client.
     */
    override fun getFragmentManager(): FragmentManager? = null

    /**
     * Nothing to close, because this class opens no connection.
     */
    override fun disconnect() {
    }

    /**
     * Builds the event from its name and then attaches eventData, which may be null and is passed
     * as is. Properties must be added before recordEvent so that the recorded event carries them;
     * moving the last line up would record the event without its data.
     */
    fun trackCleverTapEvent(eventName: String, eventData: HashMap<String, Any>?) {
        val trackerEvent = TrackerHelper.getCleverTapEvent(eventName)
        trackerEvent.addProperties(eventData)
        CleverTapHelper.recordEvent(trackerEvent)
    }

    /**
     * Fills a CustomEventMetrics builder and logs the built row. The event name is fixed to
     * "inAppUpdate", and the other three fields are copied verbatim, so
     * trackInAppUpdate("success", "12", "34") logs result "success", resId "12" and orderId "34".
     */
    fun trackInAppUpdate(result: String, resId: String, orderId: String) {
        val table = CustomEventMetrics.Builder()
        table.eventName = "inAppUpdate"
        table.result = result
        table.resId = resId
        table.orderId = orderId
        // build() is called only after all four fields are set, so the logged row contains every
        // value assigned above.
        Jumbo.logEvent(table.build())
    }

    /**
     * Ignores the tracking list and the timestamp.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, timestamp: Long) {
    }

    /**
     * Device UUID comes from crystalHelper on each call, the same as the client id.
     */
    override fun getDeviceUuid(): String = crystalHelper.getDeviceUuid()

    /**
     * Ignores clicks on V2 image-text snippet type 44.
     */
    override fun v2ImageTextSnippetType44SnippetClick(snippetType44Data: V2ImageTextSnippetDataType44?) {
    }

    /**
     * Ignores clicks on V2 image-text snippet type 53.
     */
    override fun v2ImageTextSnippetType53SnippetClick(snippetType53Data: V2ImageTextSnippetDataType53?) {
    }

    /**
     * Reports true unconditionally, whatever video ended.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    /**
     * Always false, matching the null MQTT config above.
     */
    override fun isMqttEnabled(): Boolean {
        return false
    }

    /**
     * A refresh request has no effect here.
     */
    override fun refreshPage() {
    }

    /**
     * No snippet interaction provider is supplied.
     */
    override fun getSnippetInteractionProvider(): SnippetInteractionProvider? {
        return null
    }

    /**
     * The action is not performed by this client.
     */
    override fun performAction(actionData: ActionItemData?) {
    }

    /**
     * Ignores both the action and the snippet for Crystal type 3.
     */
    override fun onCrystalSnippetType3Clicked(actionData: ActionItemData?, snippet: CrystalSnippetDataType3?) {
    }

    /**
     * The block flag is not stored, so it cannot affect later refresh calls.
     */
    override fun blockRefresh(block: Boolean) {
    }

    /**
     * Ignores collision checks for offer snippets.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    /**
     * The snippet data is non-null, so Kotlin checks it on entry before CrystalEventUtils is
     * called.
     */
    override fun onCrystalSnippetType4Clicked(data: CrystalSnippetDataType4) {
        CrystalEventUtils.checkCrystalType4(data)
    }

    /**
     * Neither the action nor its tracking data is used.
     */
    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
    }

    /**
     * Ignores type 1 action clicks. Type 1 snippet clicks, left image clicks and bottom button
     * clicks are handled by other overrides.
     */
    override fun onCrystalSnippetType1ActionClicked(actionData: ActionItemData?, snippet: CrystalSnippetDataType1?) {
    }

    /**
     * Forwards all three values; position stays nullable and is passed without a default.
     */
    override fun onActionItemClickedAtPosition(actionData: ActionItemData?, originatingData: UniversalRvData?, position: Int?) {
        snippetInteractionImpl.onSnippetActionItemClicked(actionData, originatingData, position)
    }

    /**
     * The only masthead callback here that forwards anything; scratch card, sound and video
     * duration events are ignored.
     */
    override fun handleMastHeadClickAction(actionData: ActionItemData?) {
        snippetInteractionImpl.handleMastHeadClickAction(actionData)
    }

    /**
     * Ignores scratch card clicks on the masthead.
     */
    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        masthead: MastHeadScratchCardDataType1?
    ) {
    }

    /**
     * Scroll tracking and swipe direction are dropped.
     */
    override fun handleScrollEventTracking(trackingData: TrackingData2?, swipeDirection: SwipeDirection?) {
    }

    /**
     * One of two handleSoundStateChanged overloads. Kotlin picks between them by the static type
     * of snippetData, and both bodies are empty.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, snippetData: MastHeadVideoSnippetDataType1?) {
    }

    /**
     * The duration in the tracking event is not recorded here.
     */
    override fun handleVideoDurationTracking(trackingData: TrackingData2?, duration: Int) {
    }

    /**
     * Always answers false. setShownSaveTipCheckboxAnimation does not store anything, so calling
     * it never changes this answer.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return false
    }

    /**
     * All ten parameters are String?, so the compiler would accept two swapped arguments. The
     * order in the call below must match the helper's parameter order exactly.
     */
    override fun trackEvent(
        type: String?,
        url: String?,
        data: String?,
        referAndEarnData: String?,
        searchImpressionJson: String?,
        mimeType: String?,
        ranking: String?,
        idArray: String?,
        idType: String?,
        vouchersType: String?
    ) {
        analyticsHelper.trackEvent(type, url, data, referAndEarnData, searchImpressionJson, mimeType, ranking, idArray, idType, vouchersType)
    }

    /**
     * The media request count is not kept in this class.
     */
    override fun incrementMediaRequestCount() {
    }

    /**
     * Only itemPosition and the tag list are forwarded; pillItemId is dropped. Compare
     * onTagSelectionUpdated, which forwards the list alone.
     */
    override fun onTagSelectionChanged(itemPosition: Int, pillItemId: String?, selectedTagIdList: ArrayList<String>) {
        CrystalEventUtils.validateSelectedTags(itemPosition, selectedTagIdList)
    }

    /**
     * Ignores views of Crystal snippet type 1.
     */
    override fun onCrystalSnippetType1Viewed(snippet: CrystalSnippetDataType1?) {
    }

    /**
     * Snippet action clicks are not handled here.
     */
    override fun onSnippetActionClicked(actionData: ActionItemData?) {
    }

    /**
     * Only the instruction data is checked; actionData is not passed on.
     */
    override fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData, actionData: ActionItemData?) {
        CrystalEventUtils.checkDeliveryInstruction(data)
    }

    /**
     * Ignores snippet button clicks.
     */
    override fun onSnippetButtonClicked(actionData: ActionItemData?) {
    }

    /**
     * Non-null rating data is required by the signature, and only that data reaches
     * CrystalEventUtils.
     */
    override fun onDishRatingClicked(dishRatingSnippetData: DishRatingSnippetData) {
        CrystalEventUtils.checkDishRating(dishRatingSnippetData)
    }

    /**
     * Ignores action item 1; onActionItem2Clicked below behaves the same way.
     */
    override fun onActionItem1Clicked(actionData: ActionItemData?) {
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {
    }

    /**
     * Ignores cancellation of the audio pill, and onAudioPillClick ignores taps.
     */
    override fun onAudioPillCancelled(actionData: ActionItemData?) {
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
    }

    /**
     * Ignores background action button clicks.
     */
    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
    }

    /**
     * The overload of onBottomButtonClicked that takes delivery instruction data. It is chosen by
     * the static argument type and ignores all three values, unlike the CrystalSnippetDataType1
     * overload near the end of the class.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        selectedPillItemId: String?,
        actionCallback: ActionCallback?
    ) {
    }

    /**
     * Ignores timer snippet button clicks.
     */
    override fun onButtonClicked(data: ActionItemData?, snippet: TimerSnippetDataType2?) {
    }

    /**
     * The snippet id is not recorded, so repeated shimmer plays are not tracked by this class.
     */
    override fun onButtonShimmerAnimationPlayed(snippetId: Int) {
    }

    /**
     * Ignores carousel tag clicks and their tracking data.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?,
        trackingData: TrackingData2?
    ) {
    }

    /**
     * Ignores the carousel close icon.
     */
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
    }

    /**
     * The only carousel gallery callback here that acts. It takes a non-null item, while close,
     * view, action-button and touch events are ignored.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        CrystalEventUtils.checkCarouselItem(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onCarouselTouch() {
    }

    /**
     * The rating value is dropped.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?) {
    }

    /**
     * Ignores payment change clicks.
     */
    override fun onChangePaymentClicked(actionData: ActionItemData?) {
    }

    /**
     * Ignores checkbox clicks on delivery instructions; the pill variant below is ignored too.
     */
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
    }

    override fun onCheckboxInstructionPillClicked(
        checkbox: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        pillItemId: String?,
        actionCallback: ActionCallback?
    ) {
    }

    /**
     * Ignores checkout clicks.
     */
    override fun onCheckoutClicked(actionData: ActionItemData?) {
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
    }

    /**
     * Ignores copy taps. Share taps are forwarded in onShareButtonTapped.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
    }

    /**
     * Ignores all three header banner callbacks.
     */
    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
    }

    /**
     * Only the non-null clickAction is checked; the offer snippet data is not forwarded.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        CrystalEventUtils.validateClickAction(clickAction)
    }

    /**
     * Ignores offer toggle states.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    /**
     * A type 1 snippet click, left image click and bottom button click each reach a different
     * CrystalEventUtils method: checkCrystalType1, verifyCrystalType1 and validateCrystalType1.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        CrystalEventUtils.checkCrystalType1(data)
    }

    /**
     * Ignores type 10 image clicks.
     */
    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {
    }

    /**
     * The expand state is not stored.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(snippetType5: CrystalSnippetDataType5?, isExpandedState: Boolean?) {
    }

    /**
     * The non-null action item is forwarded, while the other type 5 callbacks in this class are
     * ignored.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionImpl.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    /**
     * Ignores V2 type 2 clicks and, below, its right icon.
     */
    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {
    }

    /**
     * Ignores video snippet type 1 clicks.
     */
    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
    }

    /**
     * Focus changes on the custom tip card are ignored.
     */
    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, snippetData: ZTipPillViewData?, snippetType: TipsSnippetDataType3?) {
    }

    /**
     * The button data is non-null, and only it is passed on.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        CrystalEventUtils.checkButton(buttonData)
    }

    /**
     * Ignores expand and collapse of offer snippets.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    /**
     * Each Crystal type 2 callback maps to its own CrystalEventUtils call: the first button to
     * bindCrystalType2, the middle button to refreshCrystalType2, the second button to
     * updateCrystalType2 and the left image to applyCrystalType2.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        CrystalEventUtils.bindCrystalType2(data)
    }

    /**
     * Both the video data and the playback position info are forwarded unchanged.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionImpl.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * Ignores horizontal list action clicks and views.
     */
    override fun onHorizontalListActionClicked(actionData: ZHorizontalListActionData?) {
    }

    override fun onHorizontalListActionViewed(actionData: ZHorizontalListActionData?) {
    }

    /**
     * Ignores horizontal list item interactions.
     */
    override fun onHorizontalRVItemInteraction(dataType: String?, actionData: HorizontalListData?) {
    }

    /**
     * The view may be null and is dropped; only the list data is checked.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        CrystalEventUtils.checkHorizontalRV(horizontalRvData)
    }

    /**
     * The uppercase initial in this name and the next must match the interface declaration
     * exactly, or the override stops compiling.
     */
    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?) {
    }

    /**
     * Uses a non-null type 13 snippet, while the right-icon callback above is ignored.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        CrystalEventUtils.checkImageText13(data)
    }

    /**
     * Forwards possibly null snippet data; any null handling is left to the delegate.
     */
    override fun onImageTextSnippetType11Click(snippetData: ImageTextSnippetDataType11?) {
        snippetInteractionImpl.onImageTextSnippetType11Click(snippetData)
    }

    /**
     * Each of the four type 33 callbacks calls a different CrystalEventUtils method: click to
     * check, cross button to refresh, impression to bind and top-right button to update.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.checkImageText33(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.refreshImageText33(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.bindImageText33(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.updateImageText33(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        CrystalEventUtils.checkImageText16(dataType16)
    }

    /**
     * Ignores type 17 clicks.
     */
    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?) {
    }

    /**
     * Type 18 clicks, impressions and overlay image clicks are all forwarded to same-named methods
     * on snippetInteractionImpl.
     */
    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionImpl.onImageTextType18Click(snippetData)
    }

    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionImpl.onImageTextType18Impression(snippetData)
    }

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionImpl.onImageTextType18OverlayImageClick(snippetData)
    }

    /**
     * Ignores type 1 clicks; the other plain type clicks from 2 to 9 below are ignored too.
     */
    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?) {
    }

    /**
     * Type 21 clicks and impressions are forwarded, while type 22 clicks are ignored and only type
     * 22 impressions are forwarded.
     */
    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?) {
        snippetInteractionImpl.onImageTextType21Click(snippetData)
    }

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {
        snippetInteractionImpl.onImageTextType21Impression(snippetData)
    }

    /**
     * The parameter is named actionItemData but carries type 22 snippet data; it is ignored either
     * way.
     */
    override fun onImageTextType22Click(actionItemData: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?) {
        snippetInteractionImpl.onImageTextType22Impression(snippetData)
    }

    /**
     * Ignores type 23 and type 25 clicks.
     */
    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?) {
    }

    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?) {
    }

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?) {
    }

    /**
     * Ignores type 31 clicks and type 33 button clicks.
     */
    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?) {
    }

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?) {
    }

    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?) {
    }

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?) {
    }

    /**
     * Ignores type 43 button clicks and snippet clicks.
     */
    override fun onImageTextType43ButtonClick(actionData: ButtonData?, data: ImageTextSnippetDataType43?) {
    }

    override fun onImageTextType43Click(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType43?) {
    }

    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?) {
    }

    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?) {
    }

    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?) {
    }

    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?) {
    }

    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?) {
    }

    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?) {
    }

    /**
     * The payload is not parsed or stored.
     */
    override fun onInstructionParamsUpdated(payload: String?) {
    }

    /**
     * One of two onLeftImageClicked overloads, chosen by the static snippet type. This one handles
     * CrystalSnippetDataType1; the CrystalSnippetDataType2 overload is near the end.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        CrystalEventUtils.verifyCrystalType1(data)
    }

    /**
     * Ignores reaching the maximum quantity, as well as stepper decrements.
     */
    override fun onMaxQuantityAdded(data: MetadataInterfaceData?) {
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: MetadataInterfaceData?) {
    }

    /**
     * Always returns false for increment clicks, whatever data is given.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: MetadataInterfaceData?): Boolean {
        return false
    }

    /**
     * Middle button of Crystal type 2; see the mapping noted at onFirstButtonClicked.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        CrystalEventUtils.refreshCrystalType2(data)
    }

    /**
     * The sound state is not stored.
     */
    override fun onMuteButtonClicked(isSoundOn: Boolean) {
    }

    /**
     * Ignores restaurant header subtitle clicks and header views.
     */
    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
    }

    /**
     * Ignores tip reset.
     */
    override fun onResetTipButtonClicked(snippetType3: TipsSnippetDataType3?) {
    }

    /**
     * Ignores the restaurant card together with its click and long-press actions.
     */
    override fun onRestaurantClick(item: ZResCardBaseData?, clickAction: ActionItemData?, longPressAction: ActionItemData?) {
    }

    /**
     * Ignores rider tip amount clicks.
     */
    override fun onRiderTipAmountClicked(riderTip: ActionItemData?, snippetData: ZTipPillViewData?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    /**
     * actionCallback is dropped, so whatever that callback does is not triggered from this
     * override.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionCallback: ActionCallback?) {
        CrystalEventUtils.updateCrystalType2(data)
    }

    /**
     * Passes possibly null share data on unchanged.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionImpl.onShareButtonTapped(data)
    }

    /**
     * extraData is non-null, and it is the only value passed on.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        CrystalEventUtils.checkExtraData(extraData)
    }

    /**
     * The type 37 bottom button uses checkImageText37, whereas a type 37 snippet click uses
     * validateImageText37.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        CrystalEventUtils.checkImageText37(data)
    }

    /**
     * One of three onSnippetClicked overloads, chosen by static type: type 15 is forwarded, type
     * 24 is ignored, and type 12 goes to CrystalEventUtils.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?) {
        snippetInteractionImpl.onSnippetClicked(snippetData)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {
    }

    /**
     * Dismissal of type 24 is ignored, the same as its click.
     */
    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
    }

    /**
     * Ignores snippet header clicks.
     */
    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
    }

    /**
     * All three type 32 callbacks are ignored.
     */
    override fun onSnippetType32BottomButtonClicked(type32: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32BottomRightButtonClicked(type32: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32Clicked(type32: ImageTextSnippetDataType32?) {
    }

    /**
     * actionData is dropped, and only the non-null snippet data is checked.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        CrystalEventUtils.validateImageText37(data)
    }

    /**
     * Ignores the type 37 right button and the timer end.
     */
    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37?) {
    }

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?) {
    }

    /**
     * Only the callback is handed to CrystalEventUtils; it is not invoked here, and the toggle
     * data is dropped.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: Function1<in Boolean, Unit>) {
        CrystalEventUtils.registerCallBack(callBack)
    }

    /**
     * Ignores type 48 clicks.
     */
    override fun onSnippetType48Clicked(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType48?) {
    }

    /**
     * Only the view is passed on; the snippet data is ignored.
     */
    override fun onSwitchClicked(view: View, snippetData: ActionSnippetType4Data?) {
        CrystalEventUtils.bindActionView(view)
    }

    /**
     * Ignores tag layout type 3 actions.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
    }

    /**
     * Requires a non-null action item, which is checked as is.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        CrystalEventUtils.checkActionItem(actionItemData)
    }

    /**
     * Ignores timeline container, footer and right-icon clicks.
     */
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
    }

    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, timelineData: TimelineDataType1?, layoutSpanCount: Boolean, source: String?) {
    }

    /**
     * Ignores timer finish.
     */
    override fun onTimerFinish(actionItemData: ActionItemData?) {
    }

    /**
     * Ignores the rider tip button and, below, the other tips type 3 callbacks until the keyboard
     * toggle.
     */
    override fun onTipRiderButtonClicked(isFixedTip: Boolean?) {
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, snippetData: ActionItemData?, snippetType: TipsSnippetDataType3?) {
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(snippetData: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType3CustomCardTipClicked(snippetData: ZTipPillViewData?, isFixedTipType: Boolean) {
    }

    override fun onTipsSnippetType3SuffixIconClicked(actionData: ActionItemData?) {
    }

    override fun onTipsSnippetType3TipClicked(snippetData: ZTipPillViewData?, isFixedTipType: Boolean) {
    }

    /**
     * Arguments are reordered for the callee: the view goes first and the keyboard flag second.
     * The snippet is dropped.
     */
    override fun onTipsSnippetType3ToggleKeyboard(isKeyboardOpenRequested: Boolean, view: View, snippetType: TipsSnippetDataType3?) {
        CrystalEventUtils.applyTipsView(view, isKeyboardOpenRequested)
    }

    /**
     * Only the source id is used; the toggle data and the view are dropped.
     */
    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String, toggleView: View?) {
        CrystalEventUtils.trackInteractionSource(sourceId)
    }

    /**
     * Ignores type 28 item clicks and type 29 button clicks.
     */
    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
    }

    override fun onType29ButtonClicked(actionData: ActionItemData?) {
    }

    /**
     * A type 29 item click is forwarded, but a V2 type 29 item click is ignored.
     */
    override fun onType29ItemClicked(snippetData: ImageTextSnippetDataType29?) {
        snippetInteractionImpl.onType29ItemClicked(snippetData)
    }

    /**
     * Ignores type 39 item clicks and right button clicks.
     */
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, actionCallback: ActionCallback?) {
    }

    /**
     * The WeakReference itself is passed on without being dereferenced, so the View is not held
     * strongly here.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        CrystalEventUtils.validateViewReference(view)
    }

    /**
     * Ignores V2 type 37 right button and snippet clicks.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        button: V2ImageTextSnippetDataType37?,
        data: ActionItemData?
    ) {
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
    }

    /**
     * Every V2 type 79 callback, from click to timer tick, is ignored.
     */
    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    /**
     * The timer id, milliseconds and text are dropped.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, millis: Long, text: String?) {
    }

    /**
     * Ignores V2 type 83 and type 84 interactions.
     */
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?) {
    }

    /**
     * isHighlighted is dropped, so highlighted and plain clicks reach validateV3Item the same way.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isHighlighted: Boolean) {
        CrystalEventUtils.validateV3Item(item)
    }

    /**
     * Ignores V3 type 30 decrement and increment failure.
     */
    override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?) {
    }

    /**
     * Left and right buttons map to bindV3Item and updateV3Item.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        CrystalEventUtils.bindV3Item(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        CrystalEventUtils.updateV3Item(item)
    }

    /**
     * The decrement flag is dropped, so increments and decrements both reach checkV3Item the same
     * way.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, decrement: Boolean) {
        CrystalEventUtils.checkV3Item(item)
    }

    /**
     * Ignores V3 type 31 clicks.
     */
    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
    }

    /**
     * Both the click action and the snippet are forwarded, either of them possibly null.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType54?) {
        snippetInteractionImpl.onV3ImageTextSnippetType54ButtonClicked(clickAction, data)
    }

    /**
     * Ignores carousel position change and position update events.
     */
    override fun onVideoCarouselPositionChange(videoUrl: String?, isImage: Boolean, pos: Long) {
    }

    override fun onVideoCarouselPositionUpdate(videoUrl: String?, isImage: Boolean, pos: Long) {
    }

    /**
     * Ignores video completion.
     */
    override fun onVideoCompleted(id: String?, actionString: String?) {
    }

    /**
     * Returns false after the check, whatever the outcome. videoPlaybackEnded, by contrast,
     * returns true.
     */
    override fun onVideoEnded(url: String): Boolean {
        CrystalEventUtils.checkUrl(url)
        return false
    }

    /**
     * Passes on the URL, which cannot be null.
     */
    override fun onVideoPlaybackEnded(url: String) {
        CrystalEventUtils.validateUrl(url)
    }

    /**
     * Ignores video showcase buttons and the sound toggle.
     */
    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    /**
     * Ignores reaching the video threshold.
     */
    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
    }

    /**
     * Ignores view pager type 6 bottom button clicks.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(order: ActionItemData?, data: ViewPagerSnippetType6Data?) {
    }

    /**
     * Forwards the action and the tabId; snippetId is dropped.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, snippetId: String?) {
        CrystalEventUtils.validateTabAction(data, tabId)
    }

    /**
     * openOnScroll is dropped, and only tabId is validated.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, openOnScroll: String?) {
        CrystalEventUtils.validateTabId(tabId)
    }

    /**
     * Ignores tag layout 5 and 6 clicks.
     */
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
    }

    /**
     * Ignores view pager type 1 item clicks.
     */
    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?) {
    }

    /**
     * Same shape as the ZPlan handler above but calls checkTabAction; snippetId is dropped.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, snippetId: String?) {
        CrystalEventUtils.checkTabAction(data, tabId)
    }

    /**
     * Only tabId reaches checkTabId.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, openOnScroll: String?) {
        CrystalEventUtils.checkTabId(tabId)
    }

    /**
     * The URL list is dropped; only the event name is tracked.
     */
    override fun pushTrackingEvent(eventName: String, url: List<String>?) {
        CrystalEventUtils.trackCarouselEvent(eventName)
    }

    /**
     * Offer positions are not reset here.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    /**
     * None of the four values is stored.
     */
    override fun saveButtonState(isExpanded: Boolean, snippetData: ZTipPillViewData?, isKeyboardVisible: Boolean, isFixedTipType: Boolean) {
    }

    /**
     * Ignores the expand state of delivery instructions.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    /**
     * The flag is discarded, so haveShownSaveTipCheckboxAnimation keeps returning false.
     */
    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {
    }

    /**
     * The duration is passed in seconds without conversion. The rightIcon view is dropped.
     */
    override fun showTooltip(tooltipData: TooltipActionData, displayDurationInSeconds: Int, rightIcon: View?) {
        CrystalEventUtils.showTooltip(tooltipData, displayDurationInSeconds)
    }

    /**
     * The non-null title item is checked.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        CrystalEventUtils.checkTitleItem(item)
    }

    /**
     * Ignores carousel auto-scroll toggles.
     */
    override fun toggleCarouselAutoScroll(actionData: ActionItemData?) {
    }

    /**
     * Audio deletion and saving are both forwarded. The save call also carries a duration that may
     * be null.
     */
    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionImpl.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        snippetInteractionImpl.trackAudioSaved(data, duration)
    }

    /**
     * As in pushTrackingEvent, the URL list is dropped and only the event name is used.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, url: List<String>?) {
        CrystalEventUtils.trackVideoEvent(eventName)
    }

    /**
     * Ignores the right icon and the openProfile flag.
     */
    override fun trackRightIconClick(data: IconData?, openProfile: Boolean) {
    }

    /**
     * Ignores item action triggers.
     */
    override fun onItemActionTriggered(actionData: ActionItemData?, originatingData: UniversalRvData?) {
    }

    /**
     * Ignores the carousel item id and playing state.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, playing: Boolean?) {
    }

    /**
     * The switcher index is not stored.
     */
    override fun updateCurrentSwitcherPosition(index: Int, resType: String?) {
    }

    /**
     * Ignores Crystal type 6 clicks.
     */
    override fun onCrystalSnippetType6Clicked(item: ActionItemData?, responseData: CrystalSnippetDataType6?) {
    }

    /**
     * Ignores snippet item clicks.
     */
    override fun onSnippetItemClicked(actionItemData: ActionItemData?) {
    }

    /**
     * Forwards only the tag list, dropping both the position and the pill id.
     */
    override fun onTagSelectionUpdated(itemPosition: Int, pillItemId: String?, selectedTagIdList: ArrayList<String>) {
        CrystalEventUtils.checkSelectedTags(selectedTagIdList)
    }

    /**
     * Ignores item action clicks.
     */
    override fun onItemActionClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
    }

    /**
     * The ResTopHeaderData overload of handleSoundStateChanged; like the masthead overload, it has
     * an empty body.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, snippetData: ResTopHeaderData?) {
    }

    /**
     * The CrystalSnippetDataType1 overload of onBottomButtonClicked. Unlike the
     * delivery-instruction overload, it forwards its data to validateCrystalType1.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        CrystalEventUtils.validateCrystalType1(data)
    }

    /**
     * The CrystalSnippetDataType2 overload of onLeftImageClicked, mapped to applyCrystalType2.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        CrystalEventUtils.applyCrystalType2(data)
    }

    /**
     * The type 12 overload of onSnippetClicked; its data is non-null and passed to
     * checkImageText12.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        CrystalEventUtils.checkImageText12(data)
    }
}
