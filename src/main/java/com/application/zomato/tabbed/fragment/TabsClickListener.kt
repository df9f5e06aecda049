/*
 * Click listener that holds three untyped arguments and a type code. Each type treats the
 * arguments differently: a search bar trailing icon on the current tab page, a tap on the aero bar
 * body, an icon action in the location fragment, a tracking wrapper around another listener, and a
 * carousel action. Each branch casts its arguments on every click, so mismatched arguments throw
 * at click time.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.library.zomato.ordering.searchv14.SearchBarActionHandler
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarController
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

class TabsClickListener(
    private val primary: Any?,
    private val type: Int,
    private val secondary: Any?,
    private val tertiary: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = secondary as TabsFragment
                val data = primary as SearchBarData?
                OrderingUikitTracker.trackEvent(data?.trailingIconData, "tap", null, null, null)
                // The page index comes from the third argument. A null index becomes -1, which is
                // passed to getFragmentAt as is. The icon tap is tracked before the lookup, so it
                // is recorded even when no page handles it.
                val currentFragment = fragment.pagerAdapter?.getFragmentAt((tertiary as Int?) ?: -1)
                (currentFragment as? SearchBarActionHandler)?.onSearchBarTrailingIconClicked(data)
            }

            1 -> {
                val controller = primary as AeroBarController
                val data = secondary as AeroBarData
                // The interaction callback gets the first chance to consume the body click. The
                // controller handles it only when the callback is null or returns anything but
                // true.
                if (controller.interactionCallback?.onAeroBarBodyClicked(data) != true) {
                    controller.handleBodyClick(tertiary as AeroBarClickListener?, data)
                }
            }

            2 -> {
                val fragment = primary as LocationFragment
                val iconData = secondary as IconData
                val actionItemData = tertiary as ActionItemData
                // The icon click is tracked only when the provider is set. The action item is
                // handled either way.
                io.perfmark.AppHolder.atomicProvider?.let {
                    it.getTrackingHelper().trackClick(iconData)
                }
                fragment.handleActionItemClick(actionItemData)
            }

            3 -> {
                val trackedView = tertiary as View
                val prevTrackingData = primary as TrackingData2?
                trackedView.run {
                    // Tracking runs before the wrapped listener, using the tracking data captured
                    // at construction. Null data, or data that disables click tracking, skips
                    // tracking but still delegates to the listener held in the second argument.
                    if (prevTrackingData != null && !prevTrackingData.disableClickTracking()) {
                        AtomicInitHolder.provider?.getTrackingHelper()?.let {
                            it.trackClick(prevTrackingData)
                        }
                    }

                    (secondary as View.OnClickListener).onClick(this)
                }
            }

            else ->  {
                // The action item and the gallery data may be null. Both are passed as is to the
                // gallery's static handler, together with the view from the second argument.
                val actionItemData = tertiary as ActionItemData?
                val data = primary as ZCarouselGalleryRvData?
                CarouselGalleryView.onCarouselActionClicked(data, secondary as CarouselGalleryView, actionItemData)
            }
        }
    }
}
