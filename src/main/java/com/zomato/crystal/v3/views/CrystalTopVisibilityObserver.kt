/*
 * Mode 0 refreshes the map, and mode 1 shows the map for true and hides it for false or null. Any
 * other mode plays a scale-in on the map unless a completed offers reveal asked to skip it once.
 */
package com.zomato.crystal.v3.views

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zomato.lifecycle.LifecycleObserver

class CrystalTopVisibilityObserver(fragment: CrystalTopFragmentV3, val mode: Int) :
    LifecycleObserver {
    val fragment: CrystalTopFragmentV3 = fragment

    override fun onEvent(data: Any?) {
        when(mode){
            0->{
                fragment.mapView?.mapFragment?.refreshMap()
            }
            1->{
                fragment.mapView?.visibility =
                    (data as Boolean?)?.let {
                        if (it) it else null
                    }?.let {
                        View.VISIBLE
                    }?:View.GONE
            }
            else->{
                // skipNextScaleAnimation is set by CrystalTopActionRunnable after the offers are
                // revealed. It is used once here and reset, so the next event animates again.
                if (!fragment.skipNextScaleAnimation) {
                    fragment.mapView?.let {
                        // The map starts at twice its size and shrinks to normal over 1000 ms,
                        // slowing toward the end with a DecelerateInterpolator of factor 2.
                        it.scaleX = 2F
                        it.scaleY = 2F
                        it.animate().setDuration(1000).scaleX(1F).scaleY(1F)
                            .setInterpolator(DecelerateInterpolator(2F))
                            .start()

                    }
                } else {
                    fragment.skipNextScaleAnimation = false
                }
            }
        }
    }
}
