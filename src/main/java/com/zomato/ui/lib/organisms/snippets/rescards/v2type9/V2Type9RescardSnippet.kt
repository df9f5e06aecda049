package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The restaurant card snippet (v2 type 9): its [animatedView] fades in through [animator] once shown. */
class V2Type9RescardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val animatedView: View = View(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    val animator: Animator = ObjectAnimator.ofFloat(animatedView, View.ALPHA, 0f, 1f)
}
