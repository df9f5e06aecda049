package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout that expands and collapses: its height follows [currentAnimatedValue], which an animator drives. */
class ZExpandCollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentAnimatedValue: Int = 0
        set(value) {
            field = value
            layoutParams?.let {
                it.height = value
                layoutParams = it
            }
        }
}
