/*
 * Feeds observed values into the search fragment. The kind of update is fixed by the eventType
 * given at construction, so each stream gets its own instance. Each branch casts the value to the
 * type its stream carries, then updates the fragment's views or state: search bar setup, opening a
 * screen, response handling, progress, aero bar visibility, background colour, toggle state, and
 * list updates from bus events. A value of the wrong type for its eventType fails the cast at
 * runtime.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.compose.ui.util.AppHelpers
import com.application.zomato.R
import com.application.zomato.activities.FilterClickListener
import com.library.zomato.ordering.home.ContainerScrollHelper
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.search.data.AeroBarVisibilityData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData

class SearchFragmentEventObserver(private val fragment: SearchV14Fragment, private val eventType: Int) :
    LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (eventType) {
            0 -> {
                // Type 0: the data is stored on the fragment first. A null value hides the search
                // bar; otherwise the bar is shown and rebuilt from this data.
                val searchBarData = data as SearchBarData?
                fragment.searchBarData = searchBarData
                if (searchBarData == null) {
                    fragment.searchBar?.visibility = View.GONE
                } else {
                    fragment.searchBar?.visibility = View.VISIBLE
                    if (searchBarData.leadingIcon != null) {
                        fragment.searchBar?.setupLeftIcon(searchBarData.leadingIcon)
                    }
                    fragment.searchBar?.setLeftIconBackground(
                        ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback)
                    )
                    fragment.searchBar?.setHint(searchBarData.placeHolder
                        ?: ResourceUtils.getString(R.string.tabbed_order_search_hint))
                    fragment.setSearchText(searchBarData.searchText?.text ?: "")
                    // Impressions are tracked for the bar's tracking list, when present, and
                    // separately for the trailing icon.
                    searchBarData.trackingDataList?.run {
                        OrderingUikitTracker.track(
                            BaseTrackingData.Companion.fromTrackingDataList(this),
                            "impression", null, null, null)
                    }
                    OrderingUikitTracker.track(searchBarData.trailingIconData, "impression", null, null, null)
                    fragment.searchBar?.setupRightIcon(searchBarData.trailingIconData)

                    // The filter listener gets the trailing icon's action data only when it is a
                    // FilterActionData; otherwise it gets null.
                    fragment.searchBar?.setRightFilterClickListener(
                        FilterClickListener(
                            searchBarData,
                            6,
                            fragment,
                            searchBarData.trailingIconData?.clickAction?.actionData as? FilterActionData)
                    )

                    // Mic setup runs when there is no right container data or no search bar to show it in
                    fragment.searchBarData?.rightContainerData?.let {
                        fragment.searchBar?.setRightContainerData(fragment.searchBarData?.rightContainerData)
                    } ?: run {
                        // The mic is enabled only when a non-empty micSearch preference is stored;
                        // with the empty default the mic is disabled.
                        val micURL = BasePreferencesManager.getString("micSearch", "")
                        if (micURL != "") {
                            fragment.searchBar?.setEnableMic(true)
                            fragment.searchBar?.setMic(SearchBarMicListener(fragment))
                        } else {
                            fragment.searchBar?.setEnableMic(false)
                        }
                    }
                }
            }

            // Type 1 ignores the value and asks the order SDK communicator, when set, to open a
            // screen with an empty string argument. This happens only while the fragment has an
            // activity.
            1 -> {
                fragment.activity?.let {
                    AppHelpers.orderSdkCommunicator?.openScreen(it, "")
                }
            }

            2 -> {
                // Type 2 passes the Resource to the fragment as it is, whatever its status.
                fragment.handleResource(data as Resource<SearchResponseData>)
            }

            3 -> {
                // Type 3 negates the Boolean before passing it, so true arrives at toggleProgress
                // as false; a null value fails the cast.
                fragment.toggleProgress((data as Boolean).not(), null)
            }

            // Type 4 does nothing for a null value or for an activity that is not a
            // BaseAppCompactActivity. Hiding clears search active and hides the overlay, but
            // leaves aeroBarVisible unchanged.
            4 -> {
                (data as AeroBarVisibilityData?)?.apply {
                    (fragment.activity as? BaseAppCompactActivity)?.run {
                        if (showAeroBar) {
                            fragment.aeroBarVisible = true
                            (fragment.activity as? SearchV14Activity)?.searchActive?.set(true)
                            fragment.overlayView?.visibility = View.VISIBLE
                            AeroBarHelper.showAeroBar(this, aeroBarData, false)
                        } else {
                            (fragment.activity as? SearchV14Activity)?.searchActive?.set(false)
                            fragment.overlayView?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(this)
                        }
                    }
                }
            }

            5 -> {
                // Type 5 resolves the colour against the fragment's context, falling back to white
                // when there is no context, and applies that one result to each background view
                // and the search bar.
                val colorData = data as ColorData?
                fragment.bgColor = fragment.context?.let {
                    AtomicViewUtils.resolveColor(it, colorData)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
                fragment.headerBackground?.setBackgroundColor(fragment.bgColor)
                fragment.subHeaderBackground?.setBackgroundColor(fragment.bgColor)
                fragment.filterBackground?.setBackgroundColor(fragment.bgColor)
                fragment.tabBackground?.setBackgroundColor(fragment.bgColor)
                fragment.tabBarBackground?.setBackgroundColor(fragment.bgColor)
                fragment.footerBackground?.setBackgroundColor(fragment.bgColor)
                fragment.listBackground?.setBackgroundColor(fragment.bgColor)
                fragment.bottomBackground?.setBackgroundColor(fragment.bgColor)
                fragment.sheetBackground?.setBackgroundColor(fragment.bgColor)
                fragment.searchBar?.setBackgroundColor(fragment.bgColor)
            }

            6 -> {
                // Type 6 forwards the toggle only when it has a click action; a null toggle, or
                // one without an action, is passed on as null.
                val toggleData = data as ToggleData?
                if (toggleData?.clickAction != null) {
                    fragment.onToggleChanged(toggleData)
                } else {
                    fragment.onToggleChanged(null)
                }
            }

            else -> {
                // Any other type must be a BusEvent; its payload updates the adapter when it is a
                // RemoveOrUpdateTabSnippetItemActionData, and null is passed otherwise.
                val event = data as BusEvent
                ContainerScrollHelper.updateList(fragment.adapter,
                    event.data as? RemoveOrUpdateTabSnippetItemActionData)
            }
        }
    }

}
