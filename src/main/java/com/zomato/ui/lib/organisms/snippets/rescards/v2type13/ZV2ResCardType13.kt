package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The restaurant card v2 type 13; it draws attention with a short pulse. */
class ZV2ResCardType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The card's pulse, once prepared. */
    /** Hears a tap on the card's right button. */
    interface Interaction {
        fun onZV2ResType13RightButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    var interaction: Interaction? = null

    var cardAnimator: Animator? = null
        private set

    /** Builds the pulse: the card grows a little and comes back. */
    fun prepareAnimator() {
        cardAnimator?.cancel()
        cardAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.04f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.04f, 1f),
        ).setDuration(400L)
    }
}
