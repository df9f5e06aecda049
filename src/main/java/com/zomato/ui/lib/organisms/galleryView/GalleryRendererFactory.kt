/*
 * Builds the four view renderers for the gallery's masthead and restaurant-header snippets,
 * passing the same listener to each. A non-null GalleryScrollTrackingListener passes every safe
 * cast, because that interface extends all four InteractionListener types. A null listener gives
 * every renderer null.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VR
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVH
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVR

object GalleryRendererFactory {

    @JvmStatic
    fun createRenderers(listener: GalleryScrollTrackingListener?): ArrayList<Any?> {
        return arrayListOf(
            MastHeadVideoType1VR(listener as? MastHeadVideoType1VH.InteractionListener),
            MastHeadType1VR(listener as? MastHeadType1ViewHolder.InteractionListener),
            MastHeadScratchCardType1VR(listener as? MastHeadScratchCardType1VH.InteractionListener),
            ResTopHeaderVR(listener as? ResTopHeaderVH.InteractionListener)
        )
    }
}
