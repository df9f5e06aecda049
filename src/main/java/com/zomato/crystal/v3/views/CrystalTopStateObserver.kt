package com.zomato.crystal.v3.views

import android.view.View
import com.zomato.lifecycle.LifecycleObserver

/**
 * Mode 0 passes a Pair to handlePairUpdate, mode 1 sets map visibility, and any other mode sets
 * whether the map takes interaction.
 */
class CrystalTopStateObserver(fragment: CrystalTopFragmentV3, val mode: Int) : LifecycleObserver {
    val fragment: CrystalTopFragmentV3 = fragment

    override fun onEvent(data: Any?) {
        when(mode){
            0->{
                fragment.handlePairUpdate(data as Pair<*, *>?)
            }
            1->{
                // true gives VISIBLE; false or null data gives GONE.
                fragment.mapView?.visibility = (data as Boolean?)?.let {
                    if (it) {
                        View.VISIBLE
                    }
                    else null
                }?.let {
                    View.VISIBLE
                }?:View.GONE
            }
            else->{
                // The force-unwrap throws if the data is null.
                fragment.mapView?.interactionEnabled = (data as Boolean?)!!
            }
        }
    }
}
