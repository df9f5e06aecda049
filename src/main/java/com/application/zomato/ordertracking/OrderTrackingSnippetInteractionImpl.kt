/*
 * Routes user interactions from order-tracking snippets, as defined by the
 * CrystalSnippetInteraction callbacks, to the app's UI and tracking helpers. A single stateless
 * object receives each callback. Some callbacks open a screen or dialog on the current activity.
 * Some forward the snippet data to CrystalEventUtils, InstructionsTracker, TrackerHelper or
 * VideoV14EventsTracker, four hand an ActionItemData to handleActionItemClick, and the rest have
 * empty bodies or return a fixed value. Every UI path reads the current activity from the activity
 * tracker at call time, and those that show a fragment or share text go through
 * withActiveFragmentActivity; since nothing is stored between calls, no call order is required.
 */
package com.application.zomato.ordertracking

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.application.zomato.app.ActivityTracker as CurrentActivityHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.curator.CuratorHelper
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.crystal.communicator.CrystalEventUtils
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.util.CrystalSnippetInteraction
import com.zomato.crystal.util.RVType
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
import com.zomato.ui.lib.data.action.DeeplinkActionData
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
import com.zomato.ui.lib.organisms.snippets.video.ReelsFullScreenVideoDialog
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Being an object, there is exactly one shared instance for all snippets. It declares no
 * properties, so each callback depends only on its arguments and on whatever activity the tracker
 * reports at that moment.
 */
object OrderTrackingSnippetInteractionImpl : CrystalSnippetInteraction {

    /**
     * Runs [action] with the current activity if it is neither finishing nor destroyed
     * and is a FragmentActivity.
     */
    @JvmStatic
    fun withActiveFragmentActivity(action: (FragmentActivity) -> Unit) {
        // If the tracker has no current activity, or that activity is finishing or destroyed, the
        // chain stops at null and action never runs; the caller gets no signal that it was
        // skipped. A live activity that is not a FragmentActivity is dropped the same way, which
        // lets the dialog callers rely on supportFragmentManager being available.
        CurrentActivityHelper.getCurrentActivity()?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }
            ?.let { it as? FragmentActivity }
            ?.let(action)
    }

    /**
     * Empty bodies such as this one accept the event and do nothing, so the interface callback is
     * satisfied without any effect from this object.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, extraData: ZTipPillViewData?) {
    }

    override fun onTipRiderButtonClicked(singleTapped: Boolean?) {
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        hasToOpen: Boolean,
        view: View,
        snippetData: TipsSnippetDataType3?,
    ) {
        // Only the view and the open/close flag are passed on; snippetData is not used here.
        CrystalEventUtils.applyTipsView(view, hasToOpen)
    }

    override fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?) {
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSuggestedTip: Boolean) {
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun incrementMediaRequestCount() {
    }

    override fun handleVideoDurationTracking(data: TrackingData2?, percentage: Int) {
    }

    override fun handleScrollEventTracking(data: TrackingData2?, direction: SwipeDirection?) {
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun setShownSaveTipCheckboxAnimation(value: Boolean) {
    }

    override fun saveButtonState(
        singleTapped: Boolean,
        data: ZTipPillViewData?,
        goodRatingSelected: Boolean,
        ratingChanged: Boolean,
    ) {
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        // A constant false: callers asking whether the save-tip checkbox animation was already
        // shown always get "not shown". setShownSaveTipCheckboxAnimation above stores nothing, so
        // nothing can change this answer.
        return false
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        snippetData: ActionItemData?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onVideoPlaybackEnded(url: String) {
        // The URL is handed to CrystalEventUtils.validateUrl and nothing is returned, unlike
        // onVideoEnded, which must report a Boolean.
        CrystalEventUtils.validateUrl(url)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        // The null check on data sits inside the lambda, so a null data still fetches the activity
        // and then does nothing. A promo dialog appears only when the activity is live, data is
        // non-null and CuratorHelper.getOrderPromo returns a promo; any null along the way ends
        // the call silently.
        withActiveFragmentActivity { activity ->
            if (data != null) {
                val promo = CuratorHelper.getOrderPromo(data)
                if (promo != null) {
                    // The dialog is added to the activity's supportFragmentManager under the tag
                    // "PromoDetailsFragment"; findFragmentByTag must use that same string to find
                    // it later.
                    PromoDetailsFragment.newInstance(PromoDetailsFragment.InitModel(promo))
                        .show(activity.supportFragmentManager, "PromoDetailsFragment")
                }
            }
        }
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun trackRightIconClick(data: IconData?, isAdsRightIcon: Boolean) {
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        data: String,
        timeLeftInMillis: Long,
        isCircle: String?,
    ) {
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
    }

    override fun onInstructionParamsUpdated(data: String?) {
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
    }

    override fun onV3ImageTextSnippetType30Decremented(
        data: V3ImageTextSnippetDataType30?,
    ) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(
        data: V3ImageTextSnippetDataType30?,
    ) {
    }

    override fun onImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        // Like many callbacks in this object, this one forwards its non-null snippet data
        // unchanged to a CrystalEventUtils method and adds no logic of its own. The target method
        // is chosen per snippet type and action, so changing it affects only this event.
        CrystalEventUtils.checkImageText13(data)
    }

    override fun onCrystalSnippetType5ImageExpanded(data: ActionItemData) {
        // Expanding the Crystal type-5 image is handled like any other action-item click. The data
        // goes straight to handleActionItemClick, the same route used by the type-54 button,
        // onSnippetActionItemClicked and the masthead click.
        handleActionItemClick(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?,
    ) {
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
    }

    override fun onImageTextType43ButtonClick(
        clickAction: ButtonData?,
        item: ImageTextSnippetDataType43?,
    ) {
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?, item: ImageTextSnippetDataType43?) {
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {
    }

    override fun fireDeeplink(deepLink: String?) {
    }

    override fun videoPlaybackEnded(): Boolean {
        // Returns true for every call, whichever video ended, so the caller always receives the
        // same answer from this object.
        return true
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        // Only a click whose action data is a SingleServeCartDataModel opens a menu. A null data,
        // a null clickAction or any other action-data type returns here without doing anything.
        val model =
            data?.clickAction?.actionData as? SingleServeCartDataModel ?: return
        // Unlike the dialog paths, this reads the current activity directly. It needs only a
        // non-null activity: it neither requires a FragmentActivity nor checks whether the
        // activity is finishing.
        val baseActivity = CurrentActivityHelper.getCurrentActivity()
        if (baseActivity != null) {
            // A null resId becomes 0 before it reaches OrderSDK.openMenu. The model built by
            // getMenuCartModel travels in a fresh Bundle under the key "init_model", so the
            // receiving screen has to read that same key.
            OrderSDK.openMenu(
                model.resId ?: 0,
                baseActivity,
                Bundle().apply { putParcelable("init_model", model.getMenuCartModel()) },
                "",
            )
        }
    }

    /**
     * There are three overloads of onSnippetClicked here, for ImageTextSnippetDataType15,
     * ImageTextSnippetDataType12 and ImageTextSnippetDataType24. Kotlin picks one by the
     * argument's static type, so each snippet type reaches only its own body.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        // A null snippet is not tracked at all. For a non-null snippet, each missing field becomes
        // an empty string instead of the event being skipped. For example, a snippet whose
        // clickAction holds action data that is not a DeeplinkActionData is tracked with its
        // title, its subtitle and an empty URL.
        if (data != null) {
            TrackerHelper.trackSnippetClick(
                data.titleData?.text ?: "",
                data.subtitleData1?.text ?: "",
                (data.clickAction?.actionData as? DeeplinkActionData)?.url
                    ?: "",
            )
        }
    }

    override fun onCrystalSnippetType1Interaction(data: CrystalSnippetDataType1?) {
    }

    override fun onActionItemClicked(extraData: ActionItemData?) {
    }

    override fun onActionItemTriggered(data: ActionItemData?) {
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
    }

    override fun onDishRatingInteraction(data: DishRatingSnippetData) {
        CrystalEventUtils.checkDishRating(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, clickAction: V3ImageTextSnippetDataType54?) {
        // The V3 type-54 snippet passed as clickAction is not used; only the ActionItemData
        // reaches handleActionItemClick.
        handleActionItemClick(data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, keyData: UniversalRvData?) {
    }

    override fun onSnippetActionItemClicked(data: ActionItemData?, universalData: UniversalRvData?, index: Int?) {
        // universalData and index are ignored and only the action item goes to
        // handleActionItemClick. Two snippets with equal action data are therefore handled alike
        // wherever they sit in the list.
        handleActionItemClick(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    /**
     * Returning null rather than a number means this object supplies no throttle interval of its
     * own; how a null is read is decided by the caller.
     */
    override fun getThrottledClickInterval(): Long? = null

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, data: ZTipPillViewData?, snippetData: TipsSnippetDataType3?) {
    }

    override fun blockRefresh(rr: Boolean) {
    }

    override fun pushTrackingEvent(eventName: String, payload: List<String>?) {
        // Only eventName is forwarded; the payload list, null or not, does not reach
        // CrystalEventUtils.trackCarouselEvent.
        CrystalEventUtils.trackCarouselEvent(eventName)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        // Holding the view in a WeakReference does not keep it from being garbage-collected. It is
        // passed on still wrapped, and the type-39 data is not used.
        CrystalEventUtils.validateViewReference(view)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onRvItemActionTriggered(data: ActionItemData?, universalRvData: UniversalRvData?) {
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, clickAction: ImageTextSnippetDataType48?) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, funnel: String, nitroPageName: View?) {
        // Of the three arguments, only funnel is forwarded; the toggle data and the view parameter
        // nitroPageName are not used here.
        CrystalEventUtils.trackInteractionSource(funnel)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?) {
    }

    override fun titleButtonClicked(data: TitleRvData) {
        CrystalEventUtils.checkTitleItem(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
    }

    override fun showTooltip(data: TooltipActionData, positionFlag: Int, view: View?) {
        // data and positionFlag go to CrystalEventUtils.showTooltip; the view argument is not
        // passed on.
        CrystalEventUtils.showTooltip(data, positionFlag)
    }

    override fun onTextSnippetType2Clicked(clickData: ActionItemData) {
        CrystalEventUtils.checkActionItem(clickData)
    }

    override fun onTagLayoutType3ActionClicked(uiRvData: TagLayoutItemDataType3?) {
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, weShouldBlockTouchEvent: Boolean?) {
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem) {
        CrystalEventUtils.checkCarouselItem(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
    }

    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carousalData: ZCarouselGalleryRvData?, trackingData: TrackingData2?) {
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carousalData: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselTouch() {
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, itemData: ActionItemData?) {
    }

    override fun onRvItemActionClicked(data: ActionItemData?, universalData: UniversalRvData?) {
    }

    override fun onHorizontalRailImpression(data: HorizontalListData, cardView: View?) {
        CrystalEventUtils.checkHorizontalRV(data)
    }

    override fun onHorizontalRVItemInteraction(id: String?, horizontalListData: HorizontalListData?) {
    }

    override fun onItemsSelectionUpdated(position: Int, id: String?, selectedTags: ArrayList<*>) {
        // Only the selected tags are forwarded here, while onItemsSelected below also passes the
        // position; neither method forwards the id.
        CrystalEventUtils.checkSelectedTags(selectedTags)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        // onLeftImageClicked is overloaded. A CrystalSnippetDataType1 lands here and goes to
        // verifyCrystalType1, while a CrystalSnippetDataType2 lands in the later overload and goes
        // to applyCrystalType2.
        CrystalEventUtils.verifyCrystalType1(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        CrystalEventUtils.checkCrystalType1(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
    }

    override fun onActiveOrderUpdated(data: ActiveOrder?) {
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
    }

    override fun onAudioPillClick(audioData: LocationAudioData?) {
    }

    override fun onCrystalSnippetType1ActionClicked(data: ActionItemData?, extraData: CrystalSnippetDataType1?) {
    }

    override fun onCrystalSnippetType3ActionClicked(data: ActionItemData?, s: CrystalSnippetDataType3?) {
    }

    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {
    }

    override fun onChangePaymentClicked(actionData: ActionItemData?) {
    }

    override fun onItemsSelected(position: Int, originalId: String?, selectedTags: ArrayList<*>) {
        // selectedTags is an ArrayList<*>, so the compiler checks nothing about its element type
        // on this path; originalId is not used.
        CrystalEventUtils.validateSelectedTags(position, selectedTags)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        // The three CrystalSnippetDataType2 button callbacks each forward to a different
        // CrystalEventUtils method: the first button to bindCrystalType2, the middle to
        // refreshCrystalType2 and the second to updateCrystalType2.
        CrystalEventUtils.bindCrystalType2(data)
    }

    override fun onVideoEnded(url: String): Boolean {
        // The URL is passed to checkUrl first, and then false is returned for every URL. The
        // result does not depend on what checkUrl does, unless it throws.
        CrystalEventUtils.checkUrl(url)
        return false
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
    }

    override fun onMetadataInterfaceStepperIncrementClicked(data: StepperMetadata?): Boolean {
        // The stepper increment request always gets false back, and the decrement and max-quantity
        // callbacks below have empty bodies, so this object keeps no quantity state.
        return false
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: StepperMetadata?) {
    }

    override fun onMaxQuantityAdded(data: StepperMetadata?) {
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
    }

    override fun onVideoShowcaseButtonClicked(buttonData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {

    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, startTimeInMs: Long) {

    }

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
    }

    /**
     * Only the id is forwarded to trackVideoEvent; the tags list is not used.
     */
    override fun trackCrystalVideoSnippetType1(id: String, tags: List<String>?) {
        CrystalEventUtils.trackVideoEvent(id)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {
    }

    override fun onVideoCarouselPositionUpdate(itemId: String?, videoStarted: Boolean, positionInSeconds: Long) {

    }

    override fun onVideoCarouselPositionChange(itemId: String?, audioOn: Boolean, positionInSeconds: Long) {

    }

    override fun onCrystalSnippetV2Type2Clicked(specialActionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetType6ActionClicked(actionItemData: ActionItemData?, s: CrystalSnippetDataType6?) {
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        CrystalEventUtils.refreshCrystalType2(data)
    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, checkoutFlow: ActionCallback?) {
        // checkoutFlow is not used; only the snippet data is forwarded to updateCrystalType2.
        CrystalEventUtils.updateCrystalType2(data)
    }

    override fun onButtonClicked(snippetClicked: ActionItemData?, data: TimerSnippetDataType2?) {
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, buttonData: ActionItemData) {
        // The offer snippet data is dropped; only the tapped button's ActionItemData goes to
        // validateClickAction.
        CrystalEventUtils.validateClickAction(buttonData)
    }

    override fun onErrorButtonClicked(data: ButtonData) {
        CrystalEventUtils.checkButton(data)
    }

    override fun onCrystalSnippetType6Interaction(snippetData: CrystalSnippetDataType6?) {
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        CrystalEventUtils.checkImageText37(data)
    }

    override fun onSnippetType37RightButtonClicked(rightButtonAction: ActionItemData?, data: ImageTextSnippetDataType37?) {
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37) {
        CrystalEventUtils.validateImageText37(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30) {
        // The four V3 type-30 callbacks that take non-null data each forward to their own method:
        // left button to bindV3Item, stepper to checkV3Item, right button to updateV3Item and
        // whole snippet to validateV3Item. The isIncrement and singleTap flags are not passed on,
        // so an increment and a decrement reach checkV3Item in the same way.
        CrystalEventUtils.bindV3Item(data)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isIncrement: Boolean) {
        CrystalEventUtils.checkV3Item(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30) {
        CrystalEventUtils.updateV3Item(data)
    }

    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, singleTap: Boolean) {
        CrystalEventUtils.validateV3Item(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        // The four ImageTextSnippetDataType33 callbacks map the cross button to
        // refreshImageText33, a tap to checkImageText33, the top-right button to updateImageText33
        // and an impression to bindImageText33.
        CrystalEventUtils.refreshImageText33(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.checkImageText33(data)
    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        CrystalEventUtils.checkImageText16(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        CrystalEventUtils.checkImageText12(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
    }

    override fun onCheckoutClicked(checkoutAction: ActionItemData?) {
    }

    override fun onSnippetType37ToggleButtonClicked(buttonData: ToggleButtonData?, toggleStateChanged: (Boolean) -> Unit) {
        // buttonData is not used. The toggleStateChanged lambda is registered with
        // CrystalEventUtils, and this method never invokes it itself.
        CrystalEventUtils.registerCallBack(toggleStateChanged)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28?) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.updateImageText33(data)
    }

    override fun onActionItemSelected(actionItemData: ActionItemData?) {
    }

    override fun onSnippetActionClicked(data: ActionItemData?, cardInfoData: UniversalRvData?, type: RVType?, callback: ActionCallback?) {
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    override fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?) {
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        // The text to share is picked in order: shareText if it is non-null, else the code text
        // converted with toString, else the lambda returns early and nothing is shared. For
        // example, a null shareText with a code text of "ABC" shares "ABC". The early return sits
        // inside the argument, so it takes effect before ZUtil.shareText is reached.
        withActiveFragmentActivity { activity ->
            ZUtil.shareText(
                activity,
                data?.shareText ?: data?.code?.text?.toString() ?: return@withActiveFragmentActivity,
            )
        }
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
    }

    override fun onSingleTagItemClicked(data: ActionItemData) {
        CrystalEventUtils.checkExtraData(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {
    }

    override fun trackAudioSaved(data: TrackingData?, costOfOrder: Double?) {
        // Audio-save tracking goes unchanged to InstructionsTracker, nullable TrackingData and
        // cost included. trackAudioDeleted below does the same for deletions.
        InstructionsTracker.trackAudioSaved(data, costOfOrder)
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, id: String?, checkoutCallback: ActionCallback?) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
    }

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, itemId: String?, callback: ActionCallback?) {
    }

    override fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData) {
        // Both delivery-instruction callbacks forward only the CartDeliveryInstructionData; the
        // chip's ActionItemData in the action overload is not passed on.
        CrystalEventUtils.checkDeliveryInstruction(data)
    }

    override fun onDeliveryInstructionActionClicked(data: CartDeliveryInstructionData, chipData: ActionItemData?) {
        CrystalEventUtils.validateDeliveryInstruction(data)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        InstructionsTracker.trackAudioDeleted(trackingData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: ViewPagerSnippetType6Data?) {
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(itemId: String, type: String?) {
        // The ZPlan widget type-2 and ZViewPager type-2 callbacks share one shape. A selected item
        // id goes to one check (validateTabId or checkTabId), and a button tap passes the click
        // action plus grandParentSource to another (validateTabAction or checkTabAction). The type
        // argument is never forwarded.
        CrystalEventUtils.validateTabId(itemId)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData, grandParentSource: String, type: String?) {
        CrystalEventUtils.validateTabAction(clickAction, grandParentSource)
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
    }

    override fun onZViewPagerSnippetType2ItemSelected(itemId: String, type: String?) {
        CrystalEventUtils.checkTabId(itemId)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, grandParentSource: String, type: String?) {
        CrystalEventUtils.checkTabAction(clickAction, grandParentSource)
    }

    override fun onFullScreenClicked(mediaItem: BaseVideoData, playbackInfo: PlaybackInfo) {
        // This goes through withActiveFragmentActivity because the dialog needs
        // supportFragmentManager. mediaItem and playbackInfo are passed as received, and the
        // dialog is added under the tag "ReelsFullScreenVideoDialog".
        withActiveFragmentActivity { activity ->
            ReelsFullScreenVideoDialog.newInstance(
                mediaItem,
                playbackInfo,
            ).show(activity.supportFragmentManager, "ReelsFullScreenVideoDialog")
        }
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onTipsSnippetType3CustomCardTipClicked(tipItemData: ZTipPillViewData?, isSuggestedTip: Boolean) {
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        CrystalEventUtils.bindImageText33(data)
    }

    override fun onCrystalSnippetType4Clicked(data: CrystalSnippetDataType4) {
        CrystalEventUtils.checkCrystalType4(data)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?) {
        // Masthead clicks take the handleActionItemClick route, while the scratch-card variant
        // below has an empty body.
        handleActionItemClick(data)
    }

    override fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, cardData: MastHeadScratchCardDataType1?) {
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        // onBottomButtonClicked is overloaded. A CrystalSnippetDataType1 reaches this body, while
        // the DeliveryInstructionsV2Data overload earlier has an empty body.
        CrystalEventUtils.validateCrystalType1(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        CrystalEventUtils.applyCrystalType2(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        // Only the switch's view reaches bindActionView; the ActionSnippetType4Data is not used.
        CrystalEventUtils.bindActionView(view)
    }

    override fun onTimelineType1RightIconClicked(data: ActionItemData?, timelineData: TimelineDataType1?, isExpanded: Boolean, id: String?) {
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        // Each click is reported twice: once through trackClick with trackingDataList and once
        // through trackCleverTapClick with cleverTapTrackingDataList. A null data passes null
        // lists to both, and the tracker decides what to do with them. The overlay-image click and
        // the type-21 click below repeat the same pair.
        VideoV14EventsTracker.trackClick(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(data?.cleverTapTrackingDataList)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        // Impressions use only trackingDataList; the CleverTap list is reported on clicks alone.
        // The type-21 and type-22 impression callbacks follow the same rule.
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackClick(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(data?.cleverTapTrackingDataList)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackClick(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(data?.cleverTapTrackingDataList)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onVideoCompleted(id: String?, source: String?) {
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ActionCallback?) {
    }

}
