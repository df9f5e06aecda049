package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import com.library.zomato.ordering.menucart.views.FloatingViewInteraction
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A click listener shared by several owners; [kind] picks the body. Kind 14: a floating button's
 * tap hands the button's click action to the page's [FloatingViewInteraction] (target, may be null).
 */
class ActionClickListener(private val kind: Int, private val target: Any?, private val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            14 -> (target as FloatingViewInteraction?)?.onFloatingViewClicked((payload as ButtonData).clickAction)
        }
    }
}
