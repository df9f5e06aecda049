/*
 * Lifecycle observer whose type code picks both the type of the target and the meaning of each
 * change. It updates the search bar hint, keeps the first floating view payload for the
 * picture-in-picture observer, forwards drawer events, marks a story as clicked, and toggles a
 * "see all" label. Every branch casts the target on each change, so a target of the wrong class
 * throws.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

class TabsEventObserver(
    private val target: Any?,
    private val type: Int,
) : LifecycleObserver {
    override fun onChanged(change: Any?) {
        when (type) {
            0 -> {
                val changeList = change as SearchSnippetHeaderData?
                val fragment = target as TabsFragment

                val plzPlaceHolder1 = fragment.searchBarData?.placeHolder?.takeIf { it.isNotBlank() }
                val metaPlaceHolder =
                    changeList?.searchBarData?.placeHolder?.takeIf { it.isNotBlank() }
                // Hint priority: the fragment's own placeholder, then the placeholder from the
                // change, then the string resource. Blank strings count as missing. For example, a
                // fragment placeholder of "  " with a change placeholder of "Pizza" gives "Pizza".
                val hintText = plzPlaceHolder1
                    ?: metaPlaceHolder
                    ?: ResourceUtils.getString(R.string.tabbed_order_search_hint)

                fragment.searchBar?.setHint(hintText)
            }

            1 -> {
                val eventData = change as BusEvent
                val context = target as HomePipLifecycleObserver
                // An event whose data is not a TabFloatingViewData returns here without touching
                // any state, so a later valid event can still be accepted.
                val floatingViewData = eventData.data as? TabFloatingViewData ?: return
                // Only the first accepted payload is kept. Once the flag is set, later events are
                // dropped.
                if (context.isFloatingViewDataSet) {
                    return
                }
                context.floatingViewData = floatingViewData

                val isMediaOverlay = (floatingViewData.floatingViewData is MediaOverlay)
                // The flag is set before the visibility check, so a payload that cannot be shown
                // yet still blocks later payloads.
                context.isFloatingViewDataSet = true
                if (context.canShowFloatingView()) {
                    context.showFloatingView(context.floatingViewContainer, null, true)
                }
            }

            2 -> {
                // The change value is only cast and is otherwise unused. Any change triggers the
                // drawer event.
                change as Void?
                target as DrawerFragment
                target.interactionListener?.onDrawerEvent()
            }

            3 -> {
                val event = change as BusEvent
                target as ResPageV2Fragment
                // The story id is the event data when that data is a String, and null otherwise.
                StoriesHelper.updateStoriesStatus(target.universalAdapter, ProgressiveImageView.Status.CLICKED,
                    event.data as? String, false)
            }

            else -> {
                // A null change throws at the !! below.
                val isExpansion = change as Boolean?
                target as TitleVH
                // The delayed transition has to start before the visibility change so the layout
                // change animates. True hides the "see all" label, and false shows it.
                TransitionManager.beginDelayedTransition(target.root, target.transition)
                target.seeAllTV.visibility = if (isExpansion!!) View.GONE else View.VISIBLE
            }
        }
    }

}
