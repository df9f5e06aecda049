/*
 * Runs a delayed step of the offers animation on the fragment: mode 0 calls onOffersAnimationEnd,
 * and any other mode finishes revealing the offers only if the fragment is still attached to a
 * live activity.
 */
package com.zomato.crystal.v3.views

class CrystalTopActionRunnable(fragment: CrystalTopFragmentV3, val mode: Int) : Runnable {
    val fragment: CrystalTopFragmentV3 = fragment
    override fun run() {
        when(mode){
            0->{
                fragment.onOffersAnimationEnd()
            }
            else->{
                var isAlive = false
                val weakReference = if (fragment.isAdded) fragment else null
                if (weakReference != null) {
                    val context = weakReference.activity
                    // This runnable is posted with a delay by CrystalTopMapRunnable, so the host
                    // activity may be finishing or destroyed by then. In that case every reveal
                    // step below is skipped.
                    isAlive = context != null && (!context.isFinishing and !context.isDestroyed)
                }
                if (isAlive) {
                    fragment.onOffersRevealed()
                    fragment.mapView?.mapFragment?.onOffersShown()
                    // CrystalTopVisibilityObserver reads this flag to skip its next scale-in of
                    // the map, and then clears it.
                    fragment.skipNextScaleAnimation = true
                    fragment.viewModel?.onOffersAnimationFinished()
                }
            }
        }
    }

}
