package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.view.View
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

/**
 * A posted step of the tracking page's offer reveal, picked by kind: 6 shows the offers container
 * of a CrystalTopFragmentV3 ([arg] is the offers data), 7 pops one offer view in and then runs the
 * follow-up Runnable [arg], if any.
 */
class BottomSheetRunnableTask(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val fragment = target as CrystalTopFragmentV3
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) return
                fragment.mapView?.setDirectionButtonVisibility(true)
                val container = fragment.offersContainer ?: return
                container.alpha = 0f
                container.visibility = View.VISIBLE
                AnimatorUtil.fadeIn(container, 150L).start()
            }
            else -> {
                val view = target as View? ?: return
                view.scaleX = 1f
                view.scaleY = 1f
                view.visibility = View.VISIBLE
                AnimatorUtil.fadeIn(view, 50L).start()
                (arg as Runnable?)?.run()
            }
        }
    }
}
