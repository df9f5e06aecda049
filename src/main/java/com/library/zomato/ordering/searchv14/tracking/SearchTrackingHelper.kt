package com.library.zomato.ordering.searchv14.tracking

import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.atomiclib.data.TagData

/** The search and listing pages' tap events. */
object SearchTrackingHelper {

    /** A tap on a tag of the search results: the tag's text and action. */
    @JvmStatic
    fun trackTagClick(tagData: TagData, viewModel: SearchViewModel?, resultsView: View?) {
        CustomEventMetrics.EventRecord().apply {
            eventName = "search_tag_tap"
            var1 = tagData.tagText?.text
            var2 = tagData.clickAction?.actionType
        }.send()
    }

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
