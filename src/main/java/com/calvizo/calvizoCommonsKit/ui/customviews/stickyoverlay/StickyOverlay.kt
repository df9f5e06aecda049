package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer a screen keeps above its list, for views that stay in place while the list scrolls. */
class StickyOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
