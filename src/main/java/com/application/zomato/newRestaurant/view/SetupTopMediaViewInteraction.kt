package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.GalleryScrollTrackingListener
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection

/**
 * Hears the gallery at the top of the restaurant page ([galleryData]): taps on its items run
 * their click actions on the page, a sound toggle becomes the app's video sound setting, and
 * once a swipe happens the gallery stops auto playing.
 */
class SetupTopMediaViewInteraction(
    private val activity: ResMenuCartActivity,
    private val galleryData: BaseGalleryData
) : GalleryScrollTrackingListener {

    override fun handleScrollEventTracking(trackingData: TrackingDataProvider?, swipeDirection: SwipeDirection?) {
        if (swipeDirection != null) galleryData.shouldAutoPlay = false
    }

    override fun handleSoundStateChanged(isMuted: Boolean, snippetData: MastHeadVideoSnippetDataType1?) {
        VideoPreferences.setMuted(isMuted)
    }

    override fun handleMastHeadClickAction(actionData: ActionItemData?) {
        activity.handleClickAction(actionData)
    }

    override fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, masthead: MastHeadScratchCardDataType1?) {
        activity.handleClickAction(actionData)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) = Unit

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        activity.handleClickAction(data?.clickAction)
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, snippetData: ResTopHeaderData?) {
        VideoPreferences.setMuted(!isSoundOn)
    }
}
