package com.library.zomato.ordering.searchv14.tracking

import android.view.View
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.atomiclib.data.TagData

/** The search page's tap events. */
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
}
