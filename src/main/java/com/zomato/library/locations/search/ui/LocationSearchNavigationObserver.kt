/*
 * Routes navigation events for the location search screen by eventType. Type 0 finishes the
 * screen, and type 1 opens the confirm-location step when an init model arrives. Any other value
 * starts the address form for a result, with its source mapped from the screen's config source.
 */
package com.zomato.library.locations.search.ui

import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver

class LocationSearchNavigationObserver(
        private val activity: LocationSearchActivity,
        private val eventType: Int
) : LifecycleObserver {
    override fun onChanged(event: Any?) {
        with(activity) {
            when (eventType) {
                0 -> {
                    finish()
                }
                1 -> {
                    val initModel = event as ConfirmLocationFragment.InitModel?
                    if (initModel != null) {
                        // Every non-null model gets prepareConfirmLocation before
                        // showConfirmLocation, and a null model does nothing.
                        prepareConfirmLocation()
                        showConfirmLocation(initModel)
                    }
                }
                else -> {
                    // Skips the launch when the activity is finishing or destroyed, so a late
                    // event cannot start the form from a screen that is going away.
                    if (!isFinishing && !isDestroyed) {
                        AddressFormActivity.start(this,
                                AddressFormInitModel(
                                        source = AddressFormSourceMapper.map(model.config.source)),
                                12312)
                    }
                }
            }
        }
    }
}
