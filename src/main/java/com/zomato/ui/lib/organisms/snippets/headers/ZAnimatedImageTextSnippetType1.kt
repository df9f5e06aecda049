package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A header snippet whose image and text area grows and shrinks with an animation. */
class ZAnimatedImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The image and text area whose height animates. */
    val animatedView: FrameLayout = FrameLayout(context).also { addView(it) }

    /** [animatedView] under the name the page's animation listeners use. */
    val animatedContainer: FrameLayout
        get() = animatedView
}
