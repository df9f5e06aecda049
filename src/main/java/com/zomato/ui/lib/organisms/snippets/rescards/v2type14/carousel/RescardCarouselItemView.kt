package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One card of the restaurant card carousel (v2 type 14); it shows a press when tapped. */
class RescardCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
