/*
 * Handles location search screen events: eventType 0 passes a runnable to performAction, and any
 * other value treats the event as a picked location, returns it as the screen's OK result, records
 * it as the selected location and finishes.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.search.goldtoggle.ViewActionRunnable
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.lifecycle.LifecycleObserver

class LocationSearchLocationObserver(
        private val activity: LocationSearchActivity,
        private val eventType: Int
) : LifecycleObserver {
    override fun onChanged(event: Any?) {
        with(activity) {
            when (eventType) {
                0 -> {
                    LocationSearchActivity.performAction(this, ViewActionRunnable(this, 15))
                }
                else -> {
                    val location = event as ZomatoLocation?
                    KeyboardHelper.hideKeyboard(activity)
                    val data = Intent()
                    data.putExtra("extra_zomato_location", location)
                    setResult(Activity.RESULT_OK, data)

                    // This path requires a non-null location; a null event throws here instead of
                    // being stored.
                    LocationSearchActivity.updateSelectedLocation(location!!)
                    finish()
                }
            }
        }
    }
}
