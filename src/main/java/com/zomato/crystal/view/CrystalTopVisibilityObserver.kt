/*
 * Applies a nullable boolean to the top fragment's map view. Kinds 0 and 1 both toggle visibility,
 * with null treated as hidden (GONE), and any other kind sets the overlay flag.
 */
package com.zomato.crystal.view

import android.view.View
import com.zomato.lifecycle.LifecycleObserver

class CrystalTopVisibilityObserver(val topFragment: CrystalTopFragmentV2, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        val state = value as Boolean?
        when (kind) {
            0 -> {
                topFragment.mapView?.visibility = if (state == true) View.VISIBLE else View.GONE
            }

            1 -> {
                topFragment.mapView?.visibility = if (state == true) View.VISIBLE else View.GONE
            }

            else -> {
                // Unlike the visibility kinds, a null value throws here.
                topFragment.mapView?.isOverlayActive = state!!
            }
        }
    }
}
