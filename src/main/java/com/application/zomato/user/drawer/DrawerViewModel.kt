/*
 * Holds drawer state for the fragment and turns drawer UI callbacks into posted events. A single
 * header holder feeds many derived LiveData fields, each built by mapping the header through a
 * handler object. Click callbacks from the list, tag, action bar and tooltip renderers post
 * wrapped payloads to separate LiveData fields for the fragment to observe. Click actions from the
 * header listeners and several callbacks all go through the one clickActionLiveData.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazon.apay.hardened.manager.ResultMapper
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.application.zomato.tabbed.home.HomeFunctionAdapter
import com.library.zomato.ordering.views.actionBar.ActionBarView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.CommonEventData
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.zdatakit.userModals.UserCompact
import androidx.media3.extractor.DispatchingCallback
import com.application.zomato.user.drawer.tracking.DrawerTracker

class DrawerViewModel : ViewModel(), TextListingViewRenderer.Interaction, TextTagItemViewRenderer.Interaction,
    ActionBarView.Interaction {

    // ================= HEADER =================

    val headerLiveData = MutableLiveData<HeaderDataHolder>()

    /**
     * Every mapped field below derives from headerLiveData, so setting a new header holder is what
     * updates them all.
     */
    val headerTitle =
        LiveDataTransformations.map(headerLiveData, TaggedCallbackHandler(8))

    val headerSubtitle =
        LiveDataTransformations.map(headerLiveData, ResultMapper(12))

    val headerImage =
        LiveDataTransformations.map(headerLiveData, TaggedCallbackHandler(9))

    val headerBackground =
        LiveDataTransformations.map(headerLiveData, DispatchingCallback(15))

    val headerBottomButton =
        LiveDataTransformations.map(headerLiveData, ResultMapper(13))

    val headerBadge =
        LiveDataTransformations.map(headerLiveData, HomeFunctionAdapter(2))

    val goldStatus =
        LiveDataTransformations.map(headerLiveData, TaggedCallbackHandler(10))

    val profileName =
        LiveDataTransformations.map(headerLiveData, DispatchingCallback(16))

    /**
     * Kotlin runs initializers in declaration order, so this block runs after the fields above and
     * before those below.
     */
    init {
        // Mapped but not kept
        LiveDataTransformations.map(headerLiveData, ResultMapper(14))
        LiveDataTransformations.map(headerLiveData, TaggedCallbackHandler(11))
    }

    val profileImage =
        LiveDataTransformations.map(headerLiveData, HomeFunctionAdapter(3))

    val profileSubtitle =
        LiveDataTransformations.map(headerLiveData, DispatchingCallback(17))

    val walletBalance =
        LiveDataTransformations.map(headerLiveData, ResultMapper(15))

    val menuItems =
        LiveDataTransformations.map(headerLiveData, HomeFunctionAdapter(4))

    val sidebarItems =
        LiveDataTransformations.map(headerLiveData, TaggedCallbackHandler(12))

    val promoBanner =
        LiveDataTransformations.map(headerLiveData, DispatchingCallback(18))

    val footerText =
        LiveDataTransformations.map(headerLiveData, ResultMapper(16))

    val versionLabel =
        LiveDataTransformations.map(headerLiveData, HomeFunctionAdapter(5))

    val supportIcon =
        LiveDataTransformations.map(headerLiveData, TaggedCallbackHandler(13))

    val loginState =
        LiveDataTransformations.map(headerLiveData, DispatchingCallback(14))

    val logoutEnabled =
        LiveDataTransformations.map(headerLiveData, HomeFunctionAdapter(1))


    // ================= USER + EVENTS =================

    val userLiveData = MutableLiveData<CommonEventData<UserCompact>>()

    val listingLiveData = MutableLiveData<CommonEventData<TextListingData>>()

    val tagItemLiveData = MutableLiveData<CommonEventData<TextTagItemData>>()

    /**
     * Shared target for click actions from the header listeners, the action bar, selected action
     * items, the bottom container and the header image. The payload may be null, for example when
     * the header has no click action.
     */
    val clickActionLiveData = MutableLiveData<CommonEventData<ActionItemData?>>()


    /**
     * The tag, anchor view and tooltip data travel together as a Triple, so the observer gets all
     * three at once.
     */
    val tooltipActionLiveData =
        MutableLiveData<CommonEventData<Triple<String, View, TooltipActionData>>>()

    val tooltipContainerLiveData =
        MutableLiveData<CommonEventData<Triple<String, View, ZTooltipDataContainer>>>()

    /**
     * Receives the fallback text when a selected action item is null. The text itself may also be
     * null.
     */
    val fallbackTextLiveData =
        MutableLiveData<CommonEventData<String?>>()

    // ================= CALLBACKS =================

    override fun onActionItemClicked(data: ActionBarItemData) {

        // postValue lets these callbacks run off the main thread. If several posts land before the
        // main thread dispatches, observers see only the last one.
        clickActionLiveData.postValue(
            CommonEventData(data.clickAction)
        )

        // A null title is tracked as an empty string.
        DrawerTracker.trackItemClick(
            data.title?.text ?: ""
        )
    }

    override fun onActionItemSelected(actionItemData: ActionItemData?, fallbackText: String?) {

        // Each call posts exactly one of the two fields: the action when present, otherwise the
        // fallback text.
        if (actionItemData != null) {

            clickActionLiveData.postValue(
                CommonEventData(actionItemData)
            )

        } else {

            fallbackTextLiveData.postValue(
                CommonEventData(fallbackText)
            )
        }
    }

    override fun onTextListingClicked(data: TextListingData) {

        // Listing and tag clicks post the whole data object on their own fields, not just its
        // click action.
        listingLiveData.postValue(
            CommonEventData(data)
        )

        DrawerTracker.trackItemClick(
            data.title?.text ?: ""
        )
    }

    override fun onTextTagClicked(data: TextTagItemData) {

        tagItemLiveData.postValue(
            CommonEventData(data)
        )

        DrawerTracker.trackItemClick(
            data.title?.text ?: ""
        )
    }

    override fun onBottomContainerClicked(clickAction: ActionItemData) {

        // Unlike the action bar, listing and tag callbacks, this one makes no tracking call.
        clickActionLiveData.postValue(
            CommonEventData(clickAction)
        )
    }

    override fun onTooltipActionClicked(
        tag: String?,
        view: View?,
        data: TooltipActionData?
    ) {

        // An incomplete tooltip callback is dropped: if tag, view or data is null, nothing is
        // posted.
        if (view != null && tag != null && data != null) {

            tooltipActionLiveData.postValue(
                CommonEventData(Triple(tag, view, data))
            )
        }
    }

    override fun onTooltipContainerClicked(
        tag: String?,
        view: View?,
        container: ZTooltipDataContainer?
    ) {

        if (view != null && tag != null && container != null) {

            tooltipContainerLiveData.postValue(
                CommonEventData(Triple(tag, view, container))
            )
        }
    }

    // ================= HEADER CLICK =================

    fun emitHeaderImageClick() {

        // Posts even when the header, its image or the image's click action is missing, in which
        // case the event holds null.
        clickActionLiveData.postValue(
            CommonEventData(
                headerLiveData.value?.headerData?.image?.clickAction
            )
        )
    }
}
