/*
 * Runs one step of the offers animation: mode 0 calls onOffersAnimationEnd, and other modes
 * animate the directions button and offers container, then queue the reveal step.
 */
package com.zomato.crystal.v3.views

import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class CrystalTopMapRunnable(fragment: CrystalTopFragmentV3, val mode: Int) : Runnable {
    val fragment: CrystalTopFragmentV3 = fragment
    override fun run() {
        when(mode){
            0->{
                fragment.onOffersAnimationEnd()
            }
            else-> {
                fragment.mapView?.directionsButton?.let { AnimatorUtil.createViewAnimator(
                    it, fragment.directionsAnimationDuration,true
                ).start() }
                // offersContainer is force-unwrapped, so a null container throws here.
                AnimatorUtil.createViewAnimator(
                    fragment.offersContainer!!, 450L,true
                ).start()
                // Mode 1 reveal is queued after directionsAnimationDuration, so it fires once the
                // directions-button animation has had its full duration.
                fragment.handler.postDelayed(CrystalTopActionRunnable(fragment, 1), fragment.directionsAnimationDuration)
            }
        }
    }
}
