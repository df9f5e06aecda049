/*
 * Handles two buttons on the map screen, chosen by type. Type 0 logs a tap and moves the camera to
 * the current location. Any other type logs backClickEventName and triggers back on the fragment's
 * activity.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View

class LocationMapClickListener(val f: LocationMapFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        f.apply {
            val context = activity
            when(type) {
                0 -> {
                    uiInterface?.get()?.getSearchListener()?.trackEvent(
                            "LocationMapScreenCurrentLocationTapped"
                    )
                    moveToCurrentLocation()
                }
                else -> {
                    uiInterface?.get()?.getSearchListener()?.trackEvent(backClickEventName)
                    // If the fragment has no activity, the back press is skipped, but the event
                    // above has already been tracked.
                    context?.onBackPressed()
                }
            }
        }
    }

}
