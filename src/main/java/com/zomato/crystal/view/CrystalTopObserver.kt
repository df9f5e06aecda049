/*
 * Feeds values into CrystalTopFragmentV2. Kind 0 hands a pair to handlePairUpdate. Any other kind
 * starts the radar at most once, when offers data arrives while the map view exists, its map
 * fragment is ready and a context is attached. The fragment is prepared first, and drawing is then
 * deferred to a CrystalViewTask run through awaitMapReady, with MapFailureCallback as the failure
 * path.
 */
package com.zomato.crystal.view

import com.zomato.crystal.data.CrystalOffersData
import com.zomato.lifecycle.LifecycleObserver

class CrystalTopObserver(val topFragment: CrystalTopFragmentV2, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                topFragment.handlePairUpdate(value as Pair<*, *>?)
            }
            else -> {
                val crystalOffersData = value as CrystalOffersData?
                if (crystalOffersData != null && !topFragment.isRadarShown) {
                    val mapView = topFragment.mapView
                    if (mapView != null) {
                        if ((mapView.mapFragment?.isMapReady() ?: false) && topFragment.context != null) {
                            topFragment.mapView?.setDirectionButtonVisibility(false)
                            // The flag is set before waiting on the map, so later offers values
                            // are ignored even if the radar has not been drawn yet.
                            topFragment.isRadarShown = true
                            topFragment.onRadarStart()
                            topFragment.mapView?.prepareForRadar()
                            // Kind 2 selects the radar-drawing branch of CrystalViewTask.
                            val task = CrystalViewTask(topFragment, crystalOffersData, 2)
                            val failTask = MapFailureCallback(topFragment, 0)
                            topFragment.mapView?.awaitMapReady(task, failTask)
                        }
                    }
                }
            }
        }
    }
}
