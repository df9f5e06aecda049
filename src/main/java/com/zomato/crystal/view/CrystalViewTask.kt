/*
 * Runnable carrying a fragment, an untyped payload and a kind; on run, both the fragment and the
 * payload are cast by kind, so callers must pair them correctly. Kind 0 measures the crystal
 * fragment and passes a padding with delivery background data to its view model. Kind 1 hides the
 * overlay and starts a transition on the root container. Any other kind draws a radar marker over
 * the map and schedules its start, pulse and dismiss steps on the fragment's radar handler. Kind 0
 * and the radar branch do nothing when the fragment is detached or its activity is finishing or
 * destroyed.
 */
package com.zomato.crystal.view

import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.gms.measurement.internal.RadarStartRunnable
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalLocationMarkerView

class CrystalViewTask(val fragment: BaseFragment, val data: Any?, val kind: Int) : Runnable {
    override fun run() {
        val c = data
        when (kind) {
            0 -> {
                val crystalFragment = fragment as CrystalFragmentV2
                // The activity is read only when the fragment is added; otherwise it is null and
                // the update is skipped.
                val activity = (if (crystalFragment.isAdded) crystalFragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val view = crystalFragment.rootContainer
                    var mapHeight = view?.measuredHeight ?: 0
                    val headerLayout = crystalFragment.headerView
                    mapHeight += headerLayout?.measuredHeight ?: 0
                    // For example, a root of 1600 plus a header of 200 minus an inset of 100 gives
                    // 1700. A null inset counts as 0 here but is still passed on as null, and
                    // views not yet measured contribute 0.
                    val dimenPadding = mapHeight - (crystalFragment.topInset ?: 0)

                    crystalFragment.viewModel?.setDeliveryBgData(
                        dimenPadding,
                        c as DeliveryBgData?,
                        crystalFragment.topInset
                    )
                }
            }
            1 -> {
                (fragment as CrystalFragmentV2).run {
                    val transitionSet = c as TransitionSet
                    overlayView?.visibility = View.GONE
                    // Only view changes made after this call, up to the next frame, are animated
                    // with the transition set; the overlay was hidden before it.
                    TransitionManager.beginDelayedTransition(rootContainer, transitionSet)
                }
            }
            else -> {
                val fragments = fragment as CrystalTopFragmentV2
                val crystalOffersData = c as CrystalOffersData
                val activity = (if (fragments.isAdded) fragments else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragments.radarContainer?.visibility = View.VISIBLE
                    fragments.radarContainer?.clipToPadding = false
                    // The !! throws if the container is null, even though the lines above tolerate
                    // null.
                    ViewUtils.prepareContainer(fragments.radarContainer!!)

                    val markerData = crystalOffersData.markerData
                    val latlng = if (markerData != null) fragments.mapView?.getScreenPoint(markerData) else null
                    // With no marker data or no map view the point is null, so nothing is added or
                    // scheduled, although the container is already visible.
                    if (latlng != null) {
                        OrderTrackingSDK.getCommunicator().trackEvent(
                            "O2CrystalRadarImpressionEvent", fragments.viewModel?.tabId ?: "",
                            fragments.viewModel?.resId ?: "", fragments.viewModel?.getOrderState() ?: ""
                        )

                        // Radar takes 90% of the size given by the view model, else falls back to dimens
                        val horizontalPadding =
                            fragments.viewModel?.getRadarSizeLiveData()?.value?.times(0.9)

                        // Each radar run creates a fresh marker view and replaces the fragment's
                        // reference.
                        fragments.radarView = CrystalLocationMarkerView(fragments.requireContext())

                        fragments.radarView?.layoutParams = ViewGroup.LayoutParams(
                            horizontalPadding?.toInt()
                                ?: fragments.context?.let { ViewUtils.getDimenPx(R.dimen.size_270, it) } ?: 0,
                            horizontalPadding?.toInt()
                                ?: fragments.context?.let { ViewUtils.getDimenPx(R.dimen.size_270, it) } ?: 0
                        )

                        fragments.radarView?.x = latlng.x.toFloat() - (
                                horizontalPadding?.div(
                                    2
                                )?.toInt() ?: fragments.context?.let { ViewUtils.getDimenPx(R.dimen.size_135, it) } ?: 0
                                )

                        fragments.radarView?.y = latlng.y.toFloat() - (
                                horizontalPadding?.run {
                                    div(2).toInt() + (fragments.context?.let { ViewUtils.getDimenPx(R.dimen.dimen_16, it) } ?: 0)
                                }
                                    ?: fragments.context?.let { ViewUtils.getDimenPx(R.dimen.size_135, it) } ?: 0
                                )

                        fragments.radarContainer?.addView(fragments.radarView)

                        fragments.radarView?.run {
                            // The flag stops the animation from being triggered twice, and
                            // invalidate makes the view redraw in its animating state.
                            if (!isAnimatingRadar) {
                                isAnimatingRadar = true
                                invalidate()
                            }
                        }

                        fragments.radarHandler.run {
                            // All three steps are posted at once. With a start delay of 500 and a
                            // pulse of 1000, start runs at 500, the pulse at 1700 and dismiss at
                            // 2700, one pulse duration apart.
                            postDelayed(RadarStartRunnable(fragments, crystalOffersData, latlng, activity, 3), fragments.radarStartDelay)
                            postDelayed(RadarPulseTask(fragments, crystalOffersData, latlng, activity), (1.2 * fragments.radarPulseDuration).toLong() + fragments.radarStartDelay)
                            postDelayed(RadarDismissTask(fragments, crystalOffersData, latlng, activity), fragments.radarStartDelay + (fragments.radarPulseDuration * 2.2).toLong())
                        }
                    }
                }
            }
        }
    }
}
