/*
 * Handles one value per call by the branch that the constructor's index picks. Footers go to the
 * listener. A Boolean swaps the search view and content view. A pair of confirm-location model and
 * Int either opens the confirm screen or reports no current location, then schedules a delayed
 * follow-up. Message data goes to showMessage or showAlert, a location flow goes to
 * onLocationFlowChanged, and any other index triggers onEventTriggered and ignores the value.
 * Calls through listenerRef are skipped when the reference or its target is null.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.locations.address.activity.UiDispatchRunnable
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.android.utils.ViewUtils

/**
 * Observer shared by several streams of [LocationSearchFragment]; [caseIndex] selects
 * which stream this instance handles.
 */
class LocationSearchObserver(
    val fragment: LocationSearchFragment,
    val caseIndex: Int,
) : LifecycleObserver {
    override fun onChanged(obj: Any?) {
        when (caseIndex) {
            0 -> {
                val footer = obj as LocationMapFooter?
                fragment.listenerRef?.get()?.onMapFooterChanged(footer)
            }
            1 -> {
                // Example: true makes searchView VISIBLE and contentView GONE; false does the
                // reverse and also hides the keyboard.
                val topLocationLoading = obj as Boolean?
                if (fragment.isAdded && topLocationLoading != null) {
                    val loading: Boolean = topLocationLoading
                    fragment.binding.searchView.visibility = if (loading) View.VISIBLE else View.GONE
                    fragment.binding.contentView.visibility = if (loading) View.GONE else View.VISIBLE
                    if (!loading) {
                        KeyboardHelper.hideKeyboard(fragment.activity)
                    }
                }
            }
            2 -> {
                val locationPair = obj as Pair<ConfirmLocationFragment.InitModel?, Int>?
                LocationTrackerImpl.trackEvent("location_search_show_current_location")
                if (locationPair != null && fragment.isAdded) {
                    // A null model means no current location, which is reported to the view model
                    // instead of opening the confirm screen.
                    if (locationPair.first != null) {
                        // In both outcomes, the follow-up below is posted on the binding's root
                        // view with a 200 ms delay.
                        fragment.listenerRef?.get()?.openConfirmLocation(locationPair.first!!)
                    } else {
                        fragment.listenerRef?.get()?.getLocationViewModel()?.onCurrentLocationNotFound()
                    }
                    // Type 6 of the runnable runs the follow-up for this pair on the fragment
                    ViewUtils.getRoot(fragment.binding).postDelayed(
                        UiDispatchRunnable(6, fragment, locationPair),
                        200
                    )
                }
            }
            3 -> {
                val event = obj as MessageData?
                fragment.listenerRef?.get()?.getLocationViewModel()?.showMessage(event)
            }
            4 -> {
                // The non-null assertion below runs only when a view model is reachable, and then
                // it throws on a null flow.
                val locationFlow = obj as LocationFlow?
                fragment.listenerRef?.get()?.getLocationViewModel()?.onLocationFlowChanged(locationFlow!!)
            }
            5 -> {
                val event = obj as MessageData?
                fragment.listenerRef?.get()?.getLocationViewModel()?.showAlert(event)
            }
            else -> {
                // Every index other than 0 to 5 ends here, and obj is not read.
                val listenerRef = fragment.listenerRef?.get()
                listenerRef?.getLocationViewModel()?.onEventTriggered()
            }
        }
    }
}
