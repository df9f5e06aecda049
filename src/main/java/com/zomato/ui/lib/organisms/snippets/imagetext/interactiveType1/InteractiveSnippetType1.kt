package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The interactive snippet type 1: it nudges (a small bounce) to invite a tap; [controller] runs the nudge. */
class InteractiveSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val controller: ObjectAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -resources.displayMetrics.density * 8, 0f).apply {
        duration = 600L
        repeatCount = 1
    }

    /** A tap: the nudge stops. */
    fun onSnippetClicked() {
        controller.cancel()
        translationY = 0f
    }

    override fun onDetachedFromWindow() {
        controller.cancel()
        super.onDetachedFromWindow()
    }
}
