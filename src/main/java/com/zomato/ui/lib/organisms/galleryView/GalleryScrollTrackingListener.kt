/*
 * Joins the interaction listeners of the four snippet view holders into one type, so a single
 * object can be passed to GalleryRendererFactory and serve every renderer. It also adds a hook for
 * reporting scrolls.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVH
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection

interface GalleryScrollTrackingListener:
            MastHeadVideoType1VH.InteractionListener,
            MastHeadType1ViewHolder.InteractionListener,
            MastHeadScratchCardType1VH.InteractionListener,
            ResTopHeaderVH.InteractionListener {
    /**
     * Both arguments are nullable, so implementations must handle a missing tracking provider or
     * an unknown swipe direction.
     */
    fun handleScrollEventTracking(trackingData: TrackingDataProvider?, swipeDirection: SwipeDirection?)
}
