package com.application.zomato.activities

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.atomiclib.data.SearchBarData

/**
 * One click listener for several owners: [kind] picks the body, and [first], [second] and [third]
 * are what that body reads. Bodies come in with their owners; a kind without one does nothing.
 */
class FilterClickListener(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            6 -> {
                // The search bar's filter icon: its tap is tracked and its action opened by the page.
                val searchBarData = first as SearchBarData
                val fragment = second as SearchV14Fragment
                val trailingIcon = searchBarData.trailingIconData
                OrderingUikitTracker.track(trailingIcon, "tap", null, null, null)
                fragment.triggerAction(trailingIcon?.clickAction, null, "search_bar_filter", false)
            }
        }
    }
}
