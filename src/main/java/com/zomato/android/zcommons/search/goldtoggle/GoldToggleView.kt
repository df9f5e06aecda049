package com.zomato.android.zcommons.search.goldtoggle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat

/**
 * The gold toggle of the search page: a switch ([toggleSwitch]) under two layers ([fadingView] and
 * [fadingOverlayView]) that fade out to show it.
 */
class GoldToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val toggleSwitch: SwitchCompat = SwitchCompat(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    val fadingView: View = View(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val fadingOverlayView: View = View(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
