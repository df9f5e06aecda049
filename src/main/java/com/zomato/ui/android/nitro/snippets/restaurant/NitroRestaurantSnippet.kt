package com.zomato.ui.android.nitro.snippets.restaurant

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A restaurant card of the nitro lists. */
class NitroRestaurantSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
