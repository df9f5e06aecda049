/*
 * Resets the map pin when the camera starts moving and looks up its location once the camera
 * stops. onCameraMoveStarted cancels pending work on both fragment handlers, clears the view
 * model's pinLocation, hides the bubble and hint, and disables confirm. onCameraIdle then posts a
 * mode 0 LocationMapCameraTask after 300 ms. The first idle event is the exception: it only clears
 * isInitialCameraMove, logs the start position and may drop the pin with a bounce. All state lives
 * on the fragment.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.appcompat.content.res.AppCompatResources
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.utils.ThemeContextUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.atomiclib.AppThemeTypes

/**
 * Holds no state of its own; every flag, handler and view it reads or writes belongs to
 * mapFragment.
 */
class LocationMapCameraListener(val mapFragment: LocationMapFragment) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    override fun onCameraMoveStarted(reason: Int) {
        mapFragment.apply {
            // Only user drags are logged. API and developer animations
            // still reset the pin below.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                viewmodel.apply {
                    ZConsumerTracker.createEventBuilder().apply {
                        eventName = "LocationMapScreenPinMovedByUser"
                        sessionId = CommonsHelper.toSafeString(LocationSessionHandler.sessionId)
                    }.also {
                        Jumbo.logEvent(it.build())
                    }
                }
            }

            /**Remove any pending callbacks to fetch the pin location
             * and any other queued work
             */
            fetchLocationHandler.removeCallbacksAndMessages(null)
            pinUpdateHandler.removeCallbacksAndMessages(null)
            // Cleared so a location from before the move is not left showing while the pin points
            // somewhere else.
            viewmodel.pinLocation.value = null
            uiInterface?.get()?.getSearchListener()?.setMapMoving(true)

            binding.apply {
                pinInfoBubble.visibility = View.GONE
                if (isLocationHintShown) {
                    locationHintView.visibility = View.GONE
                    locationHintPointer.visibility = View.GONE
                }
                pinPulseView.stopAnimation()
            }

            uiInterface?.get()?.getSearchListener()?.setConfirmEnabled(
                    false
            )
            uiInterface?.get()?.getSearchListener()?.setPinStatusText(ResourceUtils.getString(R.string.fetching_pin_location))
            // Marks the pin as unresolved until the next lookup for the new camera position.
            isPinLocationFetched = false
        }
    }

    override fun onCameraIdle() {
        mapFragment.apply {
            uiInterface?.get()?.getSearchListener()?.setMapMoving(false)

            binding.pinImage.visibility = View.VISIBLE
            // isInitialCameraMove is true only until the first idle event. That event takes the
            // else branch, so the starting camera position never queues a LocationMapCameraTask
            // from here.
            if (!isInitialCameraMove) {
                setLoadingState(true)

                if (isLocationHintShown) {
                    binding.locationHintView.visibility = View.GONE
                    binding.locationHintPointer.visibility = View.GONE
                }
                binding.pinInfoBubble.visibility = View.GONE
                binding.pinLoader.visibility = View.VISIBLE
                binding.overlayContainer.visibility = View.VISIBLE
                // The 300 ms delay acts as a debounce with the removeCallbacksAndMessages in
                // onCameraMoveStarted. If the user drags again within 300 ms, the queued fetch is
                // dropped, so only the position where the camera comes to rest is looked up.
                fetchLocationHandler.postDelayed(LocationMapCameraTask(this, 0), 300L)
            } else {
                isInitialCameraMove = false
                setLoadingState(false)
                // Coordinates go through toString on nullable values, so a missing map or camera
                // position is logged as the text "null".
                LocationTrackerImpl.trackMapEvent(
                        "map_camera_change_initial",
                        googleMap?.cameraPosition?.target?.latitude.toString(),
                        googleMap?.cameraPosition?.target?.longitude.toString()
                )
                binding.overlayContainer.visibility = View.VISIBLE
                binding.pinPulseView.visibility = View.VISIBLE
                // Drop the pin onto the map with a bounce
                if (!isPinDropSuppressed && isPinDropEnabled) {
                    // Set before the animation starts, so the flag is already true for the whole
                    // fall.
                    isPinAnimating = true
                    // Reads the "theme" preference, defaulting to DEFAULT's types value. Only
                    // GREEN_TYPE_1 selects the green marker; every other theme gets the standard
                    // one.
                    val themeType = ThemeContextUtils.getAppThemeType(
                            BasePreferencesManager.getString("theme", AppThemeTypes.DEFAULT.types)
                    )

                    binding.pinImage.apply {
                        setImageDrawable(
                                if (themeType == AppThemeTypes.GREEN_TYPE_1)
                                    AppCompatResources.getDrawable(context, R.drawable.add_address_marker_v2_green)
                                else
                                    AppCompatResources.getDrawable(context, R.drawable.add_address_marker_v2)
                        )
                        // The pin starts 200 pixels above its rest position. Animating
                        // translationY back to 0 over 1000 ms with a BounceInterpolator makes it
                        // fall and bounce into place.
                        translationY = -200f
                        animate()
                                .setInterpolator(BounceInterpolator())
                                .translationY(0f)
                                .setDuration(1000)
                                .setListener(
                                        LocationMarkerAnimationListener(
                                                this@LocationMapCameraListener.mapFragment
                                        )
                                )
                                .start()
                    }
                }
            }
        }
    }
}
