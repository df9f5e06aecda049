/*
 * Declares the callbacks the order-tracking snippet views can raise: taps, impressions, video
 * progress, tips, carousels and delivery instructions. Each one passes the snippet's data or an
 * ActionItemData as its argument. An interface holds no state, so values such as the save-tip
 * animation flag are kept by whatever implements it. Most members are abstract, so every
 * implementer must supply them, including any class implementing CrystalClientInterface, which
 * extends this interface. The members with bodies do nothing, and the stepper increment one
 * returns false. Several names are overloaded on parameter type, and the compiler picks the
 * variant from the argument's static type.
 */
package com.zomato.crystal.util

import android.view.View
import com.zomato.crystal.data.ActiveOrder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.StepperMetadata
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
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

/**
 * What the order-tracking snippets (the crystal snippet views) report their taps, impressions and
 * video events to; the app's OrderTrackingSnippetInteractionImpl implements it. A callback that
 * only that implementation hears (not the app's client, CrystalClientInterface) does nothing unless
 * it is overridden.
 */
interface CrystalSnippetInteraction {
    /**
     * Most signatures here accept nullable data, so a snippet may pass null in place of its action
     * or data, and each implementer must handle that case itself.
     */
    fun onImageTextType33ButtonClick(data: ActionItemData?)
    /**
     * This name starts with a capital O, and Kotlin names are case-sensitive, so it is a separate
     * member from any lower-case name and must be called with this exact spelling.
     */
    fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?)
    /**
     * Carries only the new mute state and no snippet data. handleSoundStateChanged and
     * onVideoSoundToggled are separate members, so implementing one does not cover the others.
     */
    fun onMuteButtonClicked(isMuted: Boolean)
    fun onRiderTipAmountClicked(data: ActionItemData?, extraData: ZTipPillViewData?)
    fun onTipRiderButtonClicked(singleTapped: Boolean?)
    /**
     * Unlike most members here, view is non-null, so the caller must hand over a View. The snippet
     * data may still be null.
     */
    fun onTipsSnippetType3ToggleKeyboard(hasToOpen: Boolean, view: View, snippetData: TipsSnippetDataType3?)
    fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?)
    fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?)
    /**
     * isSuggestedTip is a plain, non-nullable Boolean, so the caller must settle it before
     * calling; only the tip pill data may be null.
     */
    fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSuggestedTip: Boolean)
    fun onTimelineFooterRightIconClicked(data: ActionItemData?)
    fun onTimelineContainerButtonClicked(data: ButtonData?)
    /**
     * Takes no arguments and returns nothing, so any count it keeps has to live in the
     * implementer, not in this interface.
     */
    fun incrementMediaRequestCount()
    /**
     * percentage is a plain Int that this declaration does not bound, so any range check belongs
     * to the implementer.
     */
    fun handleVideoDurationTracking(data: TrackingData2?, percentage: Int)
    /**
     * direction may be null, so implementers must accept a scroll report that has no
     * SwipeDirection.
     */
    fun handleScrollEventTracking(data: TrackingData2?, direction: SwipeDirection?)
    fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)
    /**
     * An interface has no backing fields, so the value set here must be stored by the implementer
     * for haveShownSaveTipCheckboxAnimation to return it later.
     */
    fun setShownSaveTipCheckboxAnimation(value: Boolean)
    /**
     * The three Booleans are non-null, so a caller must supply each state on every call; only the
     * pill data may be null.
     */
    fun saveButtonState(singleTapped: Boolean, data: ZTipPillViewData?, goodRatingSelected: Boolean, ratingChanged: Boolean)
    /**
     * Returns whatever the implementer stored through setShownSaveTipCheckboxAnimation; nothing in
     * this contract gives it a starting value.
     */
    fun haveShownSaveTipCheckboxAnimation(): Boolean
    fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, snippetData: ActionItemData?, data: TipsSnippetDataType3?)
    fun onTimerFinish(data: ActionItemData?)
    /**
     * Takes the url as a non-null String and returns nothing. onVideoEnded also takes a url but
     * returns a Boolean, and the two are separate members.
     */
    fun onVideoPlaybackEnded(url: String)
    fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?)
    /**
     * isAdsRightIcon is non-null, so the caller must state it even when the IconData is null.
     */
    fun trackRightIconClick(data: IconData?, isAdsRightIcon: Boolean)
    fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79TimerEnd()
    fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    /**
     * isCircle is a nullable String, not a Boolean, so implementers cannot treat it as a flag. The
     * remaining time arrives as a Long alongside a non-null String.
     */
    fun onV2ImageTextSnippetType79TimerTick(data: String, timeLeftInMillis: Long, isCircle: String?)
    fun onCrystalSnippetType10ImageClicked(data: ActionItemData?)
    fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?)
    fun onType29ButtonClicked(data: ActionItemData?)
    fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)
    fun onInstructionParamsUpdated(data: String?)
    fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)
    fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
    fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    /**
     * Has an empty body, so it does nothing unless overridden. CrystalClientInterface declares
     * OnImageTextSnippetClicked13 with a capital O, which is a different member, so implementing
     * that one leaves this default in place.
     */
    fun onImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {}
    /**
     * Takes a non-null ActionItemData, unlike its neighbours, so the snippet must have an action
     * before it can make this call.
     */
    fun onCrystalSnippetType5ImageExpanded(data: ActionItemData)
    fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)
    fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?)
    fun onImageTextType43ButtonClick(clickAction: ButtonData?, item: ImageTextSnippetDataType43?)
    fun onImageTextType43Click(actionItemData: ActionItemData?, item: ImageTextSnippetDataType43?)
    fun onSnippetType37TimerEnd(data: ActionItemData?)
    /**
     * Overloaded with the next member on the type of data. The compiler chooses the variant from
     * the argument's static type, so a MastHeadVideoSnippetDataType1 argument reaches this one.
     */
    fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?)
    /**
     * This is the ResTopHeaderData variant. Neither overload has a default body, so an implementer
     * has to supply both.
     */
    fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?)
    fun fireDeeplink(deepLink: String?)
    /**
     * Takes no argument and returns a Boolean to the caller. The contract gives it no default, so
     * each implementer decides the answer.
     */
    fun videoPlaybackEnded(): Boolean
    fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * One of three onSnippetClicked overloads, for ImageTextSnippetDataType15, 12 and 24. Only the
     * 12 variant requires non-null data.
     */
    fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    /**
     * Members with empty bodies, such as this one and the next two, are no-ops unless an
     * implementer overrides them, so a snippet calling them gets no effect by default.
     */
    fun onCrystalSnippetType1Interaction(data: CrystalSnippetDataType1?) {}
    fun onActionItemClicked(extraData: ActionItemData?) {}
    fun onActionItemTriggered(data: ActionItemData?) {}
    fun onAudioPillCancelled(data: ActionItemData?)
    fun onDishRatingInteraction(data: DishRatingSnippetData) {}
    fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, clickAction: V3ImageTextSnippetDataType54?)
    fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, keyData: UniversalRvData?)
    /**
     * index is a nullable Int, so a caller may report a click without a position. The default body
     * ignores all three arguments.
     */
    fun onSnippetActionItemClicked(data: ActionItemData?, universalData: UniversalRvData?, index: Int?) {}
    fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?)
    fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)
    /**
     * Returns a nullable Long, so callers must handle null as well as a value. The contract sets
     * no interval of its own.
     */
    fun getThrottledClickInterval(): Long?
    fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)
    fun onResTopHeaderViewed(data: ResTopHeaderData?)
    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)
    fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?)
    fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?)
    fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?)
    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)
    fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, data: ZTipPillViewData?, snippetData: TipsSnippetDataType3?)
    fun blockRefresh(rr: Boolean)
    /**
     * payload may be null as well as empty, and implementers must treat both; only eventName is
     * required.
     */
    fun pushTrackingEvent(eventName: String, payload: List<String>?)
    /**
     * The View arrives inside a WeakReference, so the implementer must call get() and handle null,
     * because the view can be garbage-collected before the impression is handled.
     */
    fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)
    fun onActionItem1Clicked(data: ActionItemData?)
    fun onActionItem2Clicked(data: ActionItemData?)
    fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    fun onZTagLayout6Clicked(data: TagLayoutDataType6?)
    fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    /**
     * A default no-op, like onRvItemActionClicked further down, which takes the same two kinds of
     * argument under a different name.
     */
    fun onRvItemActionTriggered(data: ActionItemData?, universalRvData: UniversalRvData?) {}
    fun onSnippetType48Clicked(data: ActionItemData?, clickAction: ImageTextSnippetDataType48?)
    fun onToggleInteracted(data: ToggleButtonData?, funnel: String, nitroPageName: View?)
    /**
     * Carries two separate ActionItemData values, clickAction and resCardClickAction. Either may
     * be null, so implementers must check each one.
     */
    fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?)
    fun titleButtonClicked(data: TitleRvData)
    fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    /**
     * An abstract member distinct from CrystalHelper.showTooltip, which takes a non-null anchor, a
     * WeakReference and a LifecycleOwner. Here view may be null, and this contract does not define
     * the values of positionFlag.
     */
    fun showTooltip(data: TooltipActionData, positionFlag: Int, view: View?)
    fun onTextSnippetType2Clicked(clickData: ActionItemData)
    fun onTagLayoutType3ActionClicked(uiRvData: TagLayoutItemDataType3?)
    fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)
    /**
     * weShouldBlockTouchEvent is a nullable Boolean, so implementers have three cases to handle:
     * true, false and null.
     */
    fun updateCarousalGalleryCurrentItemId(itemId: String?, weShouldBlockTouchEvent: Boolean?)
    fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem)
    fun onCarouselItemButtonClicked(data: ActionItemData?)
    /**
     * All three arguments may be null, including the TrackingData2, so tracking code in the
     * implementer must not assume any of them is present.
     */
    fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carousalData: ZCarouselGalleryRvData?, trackingData: TrackingData2?)
    fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carousalData: ZCarouselGalleryRvData?)
    fun onCarouselTouch()
    /**
     * position is a non-null Int with no range stated here, so checking it against the carousel's
     * bounds is up to the implementer.
     */
    fun onCarouselType9ItemRatingClicked(position: Int, itemData: ActionItemData?)
    fun onRvItemActionClicked(data: ActionItemData?, universalData: UniversalRvData?) {}
    fun onHorizontalRailImpression(data: HorizontalListData, cardView: View?)
    fun onHorizontalRVItemInteraction(id: String?, horizontalListData: HorizontalListData?)
    /**
     * A default no-op. selectedTags is an ArrayList<*>, so its element type is unknown and items
     * read from it are Any?. CrystalClientInterface's onTagSelectionChanged and
     * onTagSelectionUpdated take ArrayList<String> under other names, so they override neither
     * this member nor onItemsSelected.
     */
    fun onItemsSelectionUpdated(position: Int, id: String?, selectedTags: ArrayList<*>) {}
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    /**
     * Overloaded with the CrystalSnippetDataType2 variant further down. Both variants take
     * non-null data and both are abstract.
     */
    fun onLeftImageClicked(data: CrystalSnippetDataType1)
    fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    fun onActiveOrderUpdated(data: ActiveOrder?)
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    fun onAudioPillClick(audioData: LocationAudioData?)
    fun onCrystalSnippetType1ActionClicked(data: ActionItemData?, extraData: CrystalSnippetDataType1?)
    /**
     * A default no-op that ignores both arguments; the type 6 variant,
     * onCrystalSnippetType6ActionClicked, behaves the same way.
     */
    fun onCrystalSnippetType3ActionClicked(data: ActionItemData?, s: CrystalSnippetDataType3?) {}
    fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?)
    fun onChangePaymentClicked(actionData: ActionItemData?)
    fun onItemsSelected(position: Int, originalId: String?, selectedTags: ArrayList<*>) {}
    fun onFirstButtonClicked(data: CrystalSnippetDataType2)
    /**
     * Returns a Boolean, unlike onVideoPlaybackEnded and onVideoCompleted, which report an ended
     * video but return nothing.
     */
    fun onVideoEnded(url: String): Boolean
    fun onVideoThresholdReached(data: ActionItemData?)
    /**
     * By default it returns false without reading data. CrystalClientInterface declares the same
     * name taking MetadataInterfaceData? with no default. Because the parameter types differ, the
     * two are overloads, so implementing the client's version leaves this one returning false. The
     * same holds for the decrement and max-quantity members below.
     */
    fun onMetadataInterfaceStepperIncrementClicked(data: StepperMetadata?): Boolean = false
    fun onMetadataInterfaceStepperDecrementClicked(data: StepperMetadata?) {}
    fun onMaxQuantityAdded(data: StepperMetadata?) {}
    fun onBGActionButtonClicked(data: ActionItemData?)
    fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?)
    fun onClickActionTriggered(actionItemData: ActionItemData?)
    fun onVideoShowcaseButtonClicked(buttonData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?)
    /**
     * By their parameter names, this start time is in milliseconds while the video carousel
     * callbacks below pass positions in seconds. Values from the two should not be mixed without
     * converting.
     */
    fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, startTimeInMs: Long)
    fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?)
    fun trackCrystalVideoSnippetType1(id: String, tags: List<String>?)
    fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?)
    /**
     * This and onVideoCarouselPositionChange share itemId and positionInSeconds but carry
     * different Booleans: videoStarted here, audioOn there. Both are abstract.
     */
    fun onVideoCarouselPositionUpdate(itemId: String?, videoStarted: Boolean, positionInSeconds: Long)
    fun onVideoCarouselPositionChange(itemId: String?, audioOn: Boolean, positionInSeconds: Long)
    fun onCrystalSnippetV2Type2Clicked(specialActionItemData: ActionItemData?)
    fun onCrystalSnippetType6ActionClicked(actionItemData: ActionItemData?, s: CrystalSnippetDataType6?) {}
    fun onMiddleButtonClicked(data: CrystalSnippetDataType2)
    /**
     * checkoutFlow is an ActionCallback that may be null, so implementers must check it before
     * use.
     */
    fun onSecondButtonClicked(data: CrystalSnippetDataType2, checkoutFlow: ActionCallback?)
    fun onButtonClicked(snippetClicked: ActionItemData?, data: TimerSnippetDataType2?)
    fun onButtonShimmerAnimationPlayed(position: Int)
    fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, buttonData: ActionItemData)
    fun onErrorButtonClicked(data: ButtonData)
    fun onCrystalSnippetType6Interaction(snippetData: CrystalSnippetDataType6?) {}
    fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
    fun onSnippetType37RightButtonClicked(rightButtonAction: ActionItemData?, data: ImageTextSnippetDataType37?)
    fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37)
    fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30)
    fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isIncrement: Boolean)
    fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30)
    fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, singleTap: Boolean)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    fun onSnippetClicked(data: ImageTextSnippetDataType12)
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    fun onCheckoutClicked(checkoutAction: ActionItemData?)
    /**
     * The implementer receives toggleStateChanged and decides whether and when to call it with a
     * Boolean; nothing in this signature forces the call.
     */
    fun onSnippetType37ToggleButtonClicked(buttonData: ToggleButtonData?, toggleStateChanged: (Boolean) -> Unit)
    fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
    fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28?)
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
    fun onActionItemSelected(actionItemData: ActionItemData?) {}
    /**
     * A default no-op with four nullable arguments. CrystalClientInterface declares an abstract
     * onSnippetActionClicked taking only ActionItemData?, which is an overload rather than an
     * override, so this default stays in place in client implementations.
     */
    fun onSnippetActionClicked(data: ActionItemData?, cardInfoData: UniversalRvData?, type: RVType?, callback: ActionCallback?) {}
    fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    fun onVideoSoundToggled(isMuted: Boolean)
    fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?)
    fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    fun onCopyTapped(data: ZShareSnippetDataType1?)
    fun onSingleTagItemClicked(data: ActionItemData)
    fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?)
    fun trackAudioSaved(data: TrackingData?, costOfOrder: Double?)
    /**
     * Overloaded with the CrystalSnippetDataType1 variant below. This one takes nullable
     * delivery-instruction data, an id and a callback, and the compiler picks between the two by
     * argument count and types.
     */
    fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, id: String?, checkoutCallback: ActionCallback?)
    fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, itemId: String?, callback: ActionCallback?)
    /**
     * A default no-op. CrystalClientInterface's two-argument onDeliveryInstructionClicked is a
     * separate overload, and onDeliveryInstructionActionClicked just below is also empty by
     * default.
     */
    fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData) {}
    fun onDeliveryInstructionActionClicked(data: CartDeliveryInstructionData, chipData: ActionItemData?) {}
    fun onCheckboxClick(data: DeliveryInstructionsV2Data?)
    fun trackAudioDeleted(trackingData: TrackingData?)
    fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: ViewPagerSnippetType6Data?)
    /**
     * The ZPlanWidget pair and the ZViewPager type 2 pair below have identical parameter lists
     * under different names. itemId is non-null, and so are clickAction and grandParentSource in
     * the button-tap members.
     */
    fun onZPlanWidgetSnippetType2ItemSelected(itemId: String, type: String?)
    fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData, grandParentSource: String, type: String?)
    fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?)
    fun onZViewPagerSnippetType2ItemSelected(itemId: String, type: String?)
    fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, grandParentSource: String, type: String?)
    /**
     * Both the media item and its PlaybackInfo are non-null, so the caller must supply a playback
     * state with each full-screen request.
     */
    fun onFullScreenClicked(mediaItem: BaseVideoData, playbackInfo: PlaybackInfo)
    /**
     * position is a plain Int while id may be null, so a switcher position can be reported without
     * an id.
     */
    fun updateCurrentSwitcherPosition(position: Int, id: String?)
    fun toggleCarouselAutoScroll(data: ActionItemData?)
    fun onTipsSnippetType3CustomCardTipClicked(tipItemData: ZTipPillViewData?, isSuggestedTip: Boolean)
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onCrystalSnippetType4Clicked(data: CrystalSnippetDataType4)
    fun handleMastHeadClickAction(data: ActionItemData?)
    fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, cardData: MastHeadScratchCardDataType1?)
    fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    fun onLeftImageClicked(data: CrystalSnippetDataType2)
    fun onRightIconClicked(data: DeliveryInstructionsV2Data?)
    fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)
    /**
     * isExpanded is non-null, while id and both data arguments may be null.
     */
    fun onTimelineType1RightIconClicked(data: ActionItemData?, timelineData: TimelineDataType1?, isExpanded: Boolean, id: String?)
    fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    /**
     * onSnippetClicked and onSnippetDismissed for ImageTextSnippetDataType24 are separate abstract
     * members, so an implementer must supply both.
     */
    fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    fun onSnippetHeaderClicked(data: ActionItemData?)
    fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    /**
     * Both id and source are nullable Strings, so a completion may be reported with neither value.
     */
    fun onVideoCompleted(id: String?, source: String?)
    fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    /**
     * The ActionCallback may be null, as in the other members that take one, so implementers must
     * check it before invoking it.
     */
    fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ActionCallback?)
}
