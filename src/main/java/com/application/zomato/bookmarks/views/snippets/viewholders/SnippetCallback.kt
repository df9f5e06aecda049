package com.application.zomato.bookmarks.views.snippets.viewholders

import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.zcommons.search.goldtoggle.SingleToggle
import com.zomato.android.zcommons.search.goldtoggle.ToggleData

/** Kind 1: the home's floating gold toggle ([data] on [target], the home screen): a flip turns the home's gold state on or off. */
class SnippetCallback(private val kind: Int, private val data: Any?, private val target: Any?) : SingleToggle.Interaction {

    override fun onToggleChanged(data: ToggleData, isChecked: Boolean) {
        (target as HomeActivity).getViewModel().goldToggleState.value = isChecked
    }
}
