package com.library.zomato.ordering.searchv14.view

import android.view.View
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The suggestions page with tabs (e.g. delivery and dining); the tabs hide when the page has none. */
class AutoSuggestionTabsFragment : BaseFragment() {

    interface TabsViewModel {
        val tabsData: LiveData<*>
    }

    var viewModel: TabsViewModel? = null

    var tabsView: View? = null

    /** Whether the aero bar shows over the page, and the layer kept over the page while it does. */
    var isAeroBarShown: Boolean = false
    var overlayView: View? = null

    fun hideTabs() {
        tabsView?.visibility = View.GONE
    }
}
