package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.view.View
import com.zomato.ui.lib.utils.AnimationUtility

/** Reveals the v2 image-text snippet type 32's badge ([badgeView]) a moment after the snippet is bound. */
class V2ImageTextType32Helper(val badgeView: View) {

    companion object {
        /** The delayed step: the badge pops in. */
        @JvmStatic
        fun runDelayed(helper: V2ImageTextType32Helper) {
            helper.badgeView.visibility = View.VISIBLE
            AnimationUtility.animateIn(helper.badgeView)
        }
    }
}
