/*
 * Handles location search screen events by the eventType chosen when the observer is built. Type 0
 * passes a runnable to performAction. Type 1 turns a starter config into a search fragment inside
 * the select-location container. Any other type returns the chosen address as the screen's result
 * and finishes.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.ActivityUtils

class LocationSearchConfigObserver(
        private val activity: LocationSearchActivity,
        private val eventType: Int
) : LifecycleObserver {
    override fun onChanged(event: Any?) {
        with(activity) {
            when (eventType) {
                0 -> {
                    LocationSearchActivity.performAction(this, DispatchRunnable(this, 3))
                }
                1 -> {
                    val config = event as LocationSearchActivityStarterConfig?
                    if (config != null) {
                        binding.selectLocationContainer.visibility = View.VISIBLE
                        setContainerFullScreen(binding.selectLocationContainer, config.isLocationFullScreen)
                        setFullScreenMode(config.isLocationFullScreen)

                        // The config reaches the fragment as a bundle in its arguments, which the
                        // system keeps when it recreates the fragment, unlike constructor data.
                        val bundle = StarterConfigUtils.toBundle(config)
                        val fragment = LocationSearchFragment()
                        fragment.arguments = bundle
                        ActivityUtils.addFragment(
                                fragment, binding.selectLocationContainer.id,
                                supportFragmentManager, "SelectLocationFragment")
                    }
                }
                else -> {
                    val addressResult = event as AddressResultModel?
                    KeyboardHelper.hideKeyboard(activity)
                    val data = Intent()
                    data.putExtra("extra_user_address", addressResult)
                    setResult(Activity.RESULT_OK, data)
                    // Smart-casts addressResult to non-null so its location can be read below
                    // without a safe call; a null event throws at this point.
                    addressResult!!
                    // Only the quick grocery source also stores the address's location as the
                    // selected one.
                    if (model.config.source == LocationSearchSource.QUICK_GROCERY) {
                        addressResult.zomatoLocation?.let {
                            LocationSearchActivity.updateSelectedLocation(it)
                        }
                    }
                    finish()
                }
            }
        }
    }
}
