package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.ui.atomiclib.data.TagData

/** Tracking of the listing pages' taps. */
object SearchTrackingHelper {

    /** A tapped tag: its click action's type, the page it was on and the page's tracking metadata. */
    @JvmStatic
    fun trackTagClick(tagData: TagData?, pageType: String?, trackingMetadata: String?) {
        val builder = CustomEventMetrics.newBuilder()
        builder.eventName = "tag_tapped"
        builder.var1 = tagData?.clickAction?.actionType
        builder.var2 = pageType
        builder.var3 = trackingMetadata
        builder.action = "tap"
        Jumbo.logEvent(builder.build())
    }
}
