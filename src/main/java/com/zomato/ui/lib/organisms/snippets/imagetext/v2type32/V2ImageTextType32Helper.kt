package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.view.View
import com.zomato.ui.lib.utils.AnimationUtility

/** Reveals the v2 image-text snippet type 32's badge ([badgeView]) a moment after the snippet is bound. */
class V2ImageTextType32Helper(val badgeView: View) {

    /** Hears a tap on the snippet's second image. */
    interface Interaction {
        fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    }

    var listener: Interaction? = null
    var data: V2ImageTextSnippetDataType32? = null


    companion object {
        /** The delayed step: the badge pops in. */
        @JvmStatic
        fun runDelayed(helper: V2ImageTextType32Helper) {
            helper.badgeView.visibility = View.VISIBLE
            AnimationUtility.animateIn(helper.badgeView)
        }
    }
}
